package listeners

import android.view.View
import android.widget.RatingBar
import com.sellerel.android.webcamapplication.databinding.DialogRatingBinding

/** The rating dialog (kind 1) offers the store for 4 or 5 stars and feedback below that. */
class RatingChangeListener(private val binding: DialogRatingBinding, private val kind: Int) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        val high = rating >= 4f
        binding.rateText.visibility = if (high) View.VISIBLE else View.GONE
        binding.feedbackText.visibility = if (high) View.GONE else View.VISIBLE
    }
}

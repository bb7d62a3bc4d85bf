package app.favorites

import com.sellerel.android.webcamapplication.R

/**
 * Draws a row's favourite state: the filled star for a favourite, the outline otherwise.
 */
fun ShowStateFavoriteCoroutine(isFavorite: Boolean, webcamViewHolder: WebcamViewHolder) {
    webcamViewHolder.binding.favoriteIcon.setImageResource(
        if (isFavorite) R.drawable.ic_star_rate else R.drawable.ic_clarity_favorite
    )
}

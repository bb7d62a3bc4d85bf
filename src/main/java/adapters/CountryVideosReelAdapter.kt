package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.sellerel.android.webcamapplication.databinding.ReelItemBinding
import videos.CountryVideo
import viewholders.ReelViewHolder

/** The reels pager's pages, one per country video; the activity attaches the player to a page. */
class CountryVideosReelAdapter(private val context: Context) :
    ListAdapter<CountryVideo, ReelViewHolder>(object : DiffUtil.ItemCallback<CountryVideo>() {
        override fun areItemsTheSame(oldItem: CountryVideo, newItem: CountryVideo) = oldItem.video_url == newItem.video_url
        override fun areContentsTheSame(oldItem: CountryVideo, newItem: CountryVideo) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReelViewHolder(ReelItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ReelViewHolder, position: Int) {
        // A recycled page may still show the shared player; it gets it again when it settles.
        holder.playerView.player = null
    }
}

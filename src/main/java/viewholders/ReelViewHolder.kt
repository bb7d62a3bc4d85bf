package viewholders

import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.sellerel.android.webcamapplication.databinding.ReelItemBinding

/** One reel page. */
class ReelViewHolder(binding: ReelItemBinding) : RecyclerView.ViewHolder(binding.root) {
    val playerView: PlayerView = binding.playerView

    /** Plays or pauses the player this page shows. */
    fun setPlaying(playing: Boolean) {
        playerView.player?.playWhenReady = playing
    }
}

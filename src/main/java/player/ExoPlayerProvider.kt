package player

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

/** The one ExoPlayer the reels share; released and cleared by the reels screen's onDestroy. */
object ExoPlayerProvider {
    var exoPlayer: ExoPlayer? = null

    fun getInstance(context: Context): ExoPlayer =
        exoPlayer ?: ExoPlayer.Builder(context.applicationContext).build().also { exoPlayer = it }
}

package listeners

import android.app.Activity
import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/** Reports the playback state and errors of the reel at one pager position. */
class ReelPlayerListener(private val activity: Activity, private val position: Int) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        Log.d(activity.localClassName, "reel $position: playback state $playbackState")
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.e(activity.localClassName, "reel $position: ${error.errorCodeName}", error)
    }
}

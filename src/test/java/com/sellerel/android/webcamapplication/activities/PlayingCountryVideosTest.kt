/*
 * Opens PlayingCountryVideosActivity for country code "IT" against the local server and checks the
 * shared player exposed by ExoPlayerProvider. The test polls until that player has a current media
 * item. It then checks the size of the reels pager, the first video's address on the server, that
 * playback starts when ready, and that the single item repeats.
 */
package com.sellerel.android.webcamapplication.activities

import android.content.Intent
import android.os.Looper
import androidx.media3.common.Player
import androidx.viewpager2.widget.ViewPager2
import com.sellerel.android.webcamapplication.R
import localserver.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.ExoPlayerProvider

@RunWith(RobolectricTestRunner::class)
class PlayingCountryVideosTest {

    companion object {
        private lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            base = LocalServers.pointAppAtLocalServer()
        }
    }

    @Test
    fun countryReelsPlayTheFirstPageInALoop() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayingCountryVideosActivity::class.java)
            .putExtra("countryCode", "IT")
        val activity = Robolectric.buildActivity(PlayingCountryVideosActivity::class.java, intent).setup().get()
        // Polls up to 200 times with 25 ms sleeps. return@repeat only ends the current round, so
        // once a media item is set, the remaining rounds do nothing further.
        repeat(200) {
            if (ExoPlayerProvider.exoPlayer?.currentMediaItem != null) return@repeat
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val pager = activity.findViewById<ViewPager2>(R.id.reelsPager)
        // The pager must hold two reels, and the first one must be the one loaded into the player.
        assertEquals(2, pager.adapter!!.itemCount)
        val player = ExoPlayerProvider.exoPlayer!!
        assertEquals("$base/country-video/media/it-venice-canals.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        // REPEAT_MODE_ONE loops the current item rather than moving on to the next reel.
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
    }
}

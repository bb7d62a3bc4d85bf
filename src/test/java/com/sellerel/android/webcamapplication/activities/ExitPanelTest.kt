/*
 * Runs the exit panel in Robolectric. It checks that two different famous place names from
 * Constants are shown and that the exit button starts unclickable showing 5. After six seconds of
 * main-looper time the button must be clickable, recoloured and relabelled, with the timer marked
 * finished, and a click must finish the activity.
 */
package com.sellerel.android.webcamapplication.activities

import android.os.Looper
import android.widget.TextView
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExitPanelTest {

    @Test
    fun exitTurnsOnAfterTheCountdownAndClosesTheApp() {
        val activity = Robolectric.buildActivity(ExitPanelActivity::class.java).setup().get()
        val first = activity.findViewById<TextView>(R.id.exitPlaceName).text.toString()
        val second = activity.findViewById<TextView>(R.id.card_text).text.toString()
        assertTrue(first in Constants.famousPlacesNames && second in Constants.famousPlacesNames)
        assertNotEquals(first, second)

        val exit = activity.binding.exitButton
        assertFalse(exit.isClickable)
        assertEquals("5", exit.text.toString())
        // This is one second beyond the 5 shown at the start, so the countdown has surely ended
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(exit.isClickable && activity.timerFinished)
        assertEquals(activity.getColor(R.color.primary_color), exit.currentTextColor)
        assertEquals(activity.getString(R.string.go_out), exit.text.toString())

        exit.performClick()
        assertTrue(activity.isFinishing)
    }
}

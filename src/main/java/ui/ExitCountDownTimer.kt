package ui

import android.os.CountDownTimer
import androidx.core.graphics.ColorUtils
import com.sellerel.android.webcamapplication.activities.ExitPanelActivity

/**
 * The exit panel's countdown: the exit button shows the seconds left while its text colour moves
 * from [startColor] to [endColor]; at the end the button turns clickable with its own text.
 */
class ExitCountDownTimer(
    private val activity: ExitPanelActivity,
    private val startColor: Int,
    private val endColor: Int,
    private val millis: Long
) : CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        val button = activity.binding.exitButton
        button.text = ((millisUntilFinished + 999) / 1000).toString()
        button.setTextColor(ColorUtils.blendARGB(startColor, endColor, 1f - millisUntilFinished.toFloat() / millis))
    }

    override fun onFinish() {
        activity.timerFinished = true
        val button = activity.binding.exitButton
        button.text = activity.defaultButtonText
        button.setTextColor(endColor)
        button.isClickable = true
    }
}

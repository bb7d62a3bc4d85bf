package utilities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.sellerel.android.webcamapplication.utils.CountDownButton

/** End of the ring animation: the ring is empty and the button forgets its animator. */
class CountdownEndListener(private val button: CountDownButton) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        button.progressFraction = 0f
        button.animator = null
    }
}

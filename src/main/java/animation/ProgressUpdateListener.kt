package animation

import android.animation.ValueAnimator
import com.sellerel.android.webcamapplication.utils.CountDownButton

/** Copies the animated value (1.0 to 0.0) into the ring of the countdown button (kind 1). */
class ProgressUpdateListener(private val kind: Int, private val button: CountDownButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        button.progressFraction = animation.animatedValue as Float
    }
}

package utilities

import com.sellerel.android.webcamapplication.utils.CountDownButton
import kotlinx.coroutines.delay

/** Counts the button's seconds down to 0, one a second. */
class CountdownTask(private val seconds: Int, private val button: CountDownButton) {
    suspend operator fun invoke() {
        for (left in seconds downTo 0) {
            button.secondsLeft.value = left
            if (left > 0) delay(1000L)
        }
    }
}

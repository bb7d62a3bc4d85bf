package utilities

import android.app.Activity
import dialogs.PremiumDialogBinding

/** The countdown (exit) button of the premium dialog turns on when its countdown reaches 0. */
class PremiumDialogTask(private val binding: PremiumDialogBinding, private val activity: Activity) {
    suspend operator fun invoke() {
        binding.countDownButton.countdownProgress.collect { secondsLeft ->
            binding.countDownButton.isEnabled = secondsLeft == 0
        }
    }
}

package home

import androidx.activity.OnBackPressedCallback
import com.sellerel.android.webcamapplication.activities.HomeActivity

/** Back on the home screen (kind 0): the premium dialog or the press-twice exit. */
class HomeBackCallback(private val activity: HomeActivity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        HomeActivity.handleBackPress(activity)
    }
}

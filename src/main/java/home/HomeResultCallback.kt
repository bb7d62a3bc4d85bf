package home

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * The home screen's answers: the notification permission result, and the consent information
 * update, after which the consent form is shown if it is required.
 */
class HomeResultCallback(private val activity: Activity) : ActivityResultCallback<Boolean>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onActivityResult(result: Boolean) {
        Log.d("permissionCheck", "POST_NOTIFICATIONS granted: $result")
    }

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { error ->
            if (error != null) Log.w("consent", "form: ${error.message}")
        }
    }
}

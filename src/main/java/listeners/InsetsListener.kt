package listeners

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * One listener family under several names (kinds 2, 5, 9, 13, 15: window insets; 4, 8: consent
 * update failure). As an insets listener it pads the view by the system bars; as a consent failure
 * listener it logs the error, and the screen goes on without the form.
 */
class InsetsListener(private val kind: Int) : OnApplyWindowInsetsListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        Log.w("consent", "update failed: ${error.errorCode} ${error.message}")
    }
}

package app.task

import android.view.View
import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.sellerel.android.webcamapplication.activities.StartupActivity
import com.sellerel.android.webcamapplication.databinding.ActivitySelectLanguageBinding
import kotlin.jvm.internal.Lambda

/**
 * Each kind expects a particular payload type, and a mismatched payload fails with
 * ClassCastException at the cast. Kind 4 reveals the language screen's continue button, kind 5
 * leaves the splash. Kinds 6 to 8 (the fragments' filter tiles) wait in MultiTaskFragmentKinds.kt
 * until the fragments are in the build; the library kinds stay in MultiTaskLibrary.kt, out of it.
 */
class MultiTask(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Lambda<Unit>(0), Function0<Unit> {

    fun runAction() {
        when (kind) {
            4 -> {
                val binding = payload as ActivitySelectLanguageBinding
                (binding.loading as CircularProgressIndicator).visibility = View.GONE
                (binding.selectLang as ImageView).visibility = View.VISIBLE
                (binding.selectLang as ImageView).isEnabled = true
                (binding.selectLang as ImageView).isClickable = true
            }

            5 -> StartupActivity.navigateNext(payload as StartupActivity)
        }
    }

    override fun invoke() {
        runAction()
    }
}

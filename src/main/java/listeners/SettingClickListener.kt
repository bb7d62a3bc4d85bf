package listeners

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.sellerel.android.webcamapplication.activities.PremiumActivity
import com.sellerel.android.webcamapplication.activities.SettingActivity

/**
 * The settings' click codes; each portrait view and its landscape twin share an action:
 * language row 0/8, rate row 22/7 and fourth link 9/12, legal documents row 19/4, developer page
 * row 20/5 and fifth link 16/14, home tabs: fifth row 21/6 and first link 15/13 camera, second
 * link 1/10 filters, third link 2/11 recorder; 17 back, 18 upgrade, 3 the legal dialog's link.
 */
class SettingClickListener(private val activity: SettingActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (code) {
            // The language screen belongs to the program; it is named by class name.
            0, 8 -> activity.startActivity(
                Intent().setClassName(activity, "com.sellerel.android.webcamapplication.activities.SelectLanguageActivity")
                    .putExtra("isFromMainActivity", true)
            )
            22, 7, 9, 12 -> activity.showRatingDialog()
            19, 4 -> activity.showConfirmDialog()
            20, 5, 16, 14 -> activity.openDeveloperPage()
            21, 6, 15, 13 -> activity.openHomeTab("1")
            1, 10 -> activity.openHomeTab("2")
            2, 11 -> activity.openHomeTab("3")
            17 -> activity.finish()
            18 -> activity.startActivity(Intent(activity, PremiumActivity::class.java))
            3 -> try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example")))
            } catch (e: Exception) {
                Log.d("SettingActivity", "${e.message}")
            }
        }
    }
}

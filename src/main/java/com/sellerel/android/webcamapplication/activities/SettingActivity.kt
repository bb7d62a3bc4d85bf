/*
 * Builds the settings screen. onCreate inflates a layout by resource id and looks up its child
 * views: required ones fail fast, and optional ones may be absent. It wraps them in a
 * SettingBinding, then fills in language and plan text, sets visibility by premium status, and
 * attaches one click listener per view. Each listener is a SettingClickListener given this
 * activity and its own integer. attachBaseContext wraps the context with the stored language code
 * before onCreate runs. AppPreferences is the shared state read throughout: language, premium flag
 * and free-trial flag.
 */
package com.sellerel.android.webcamapplication.activities

import androidx.appcompat.app.AppCompatActivity
import databinding.SettingBinding
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.ViewCompat
import listeners.DialogActionListener
import listeners.DialogCloseListener
import listeners.InsetsListener
import listeners.RatingChangeListener
import listeners.SettingClickListener
import locale.LocaleContext
import com.sellerel.android.webcamapplication.databinding.DialogRatingBinding
import androidx.activity.enableEdgeToEdge
import subscription.SubscriptionInfo
import androidx.viewbinding.ViewBindings
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.sellerel.android.webcamapplication.databinding.DialogLegalConfirmationBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.sellerel.android.webcamapplication.R
import com.sellerel.android.webcamapplication.preferences.AppPreferences
import java.util.Locale

class SettingActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Assigned once in onCreate, after every required view has been found; reading it before then
     * throws UninitializedPropertyAccessException, as with any unassigned lateinit property.
     */
    lateinit var binding: SettingBinding
    /**
     * Runs before onCreate, so whatever LocaleContext.wrap does with AppPreferences.languageCode
     * is already in place when onCreate inflates the layout and calls getString.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleContext.wrap(newBase, AppPreferences.languageCode))
    }

    /**
     * Passes the tab as the String extra "extra_open_tab". With CLEAR_TOP plus SINGLE_TOP, an
     * existing HomeActivity in the task is brought forward and the activities above it are
     * finished. That instance receives the intent in onNewIntent instead of being recreated.
     */
    fun openHomeTab(tabIndex: String) {
        val intent = Intent(this, HomeActivity::class.java)
            .putExtra("extra_open_tab", tabIndex)
            .addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(intent)
    }

    /**
     * Opens a store developer page through an ACTION_VIEW intent. Any exception, such as
     * ActivityNotFoundException when nothing can handle the intent, is only logged, so the tap
     * then has no visible effect.
     */
    fun openDeveloperPage() {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                val developerUrl =
                    "https://play.google.com/store/apps/developer?id=Sample+Studio"
                data = Uri.parse(developerUrl)
            }
            startActivity(intent)
        } catch (e: Exception) {
            Log.d("SettingActivity", "${e.message}")
        }
    }

    /**
     * Shows a dialog whose content comes from a DialogLegalConfirmationBinding inflated with this activity's
     * layoutInflater. One view in it gets SettingClickListener with code 3, and another gets a
     * DialogCloseListener holding this dialog and code 1.
     */
    fun showConfirmDialog() {
        val legalDocumentsBottomSheetConfirmationBinding: DialogLegalConfirmationBinding =
            DialogLegalConfirmationBinding
                .inflate(layoutInflater)
        // Uses the platform device-default dialog theme with no action bar and a minimum width.
        val builder =
            AlertDialog.Builder(
                this,
                android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth)
        val alertDialog = builder.create()
        // Touches outside the dialog do not cancel it, so it closes only through its own views or
        // the back key.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setView(legalDocumentsBottomSheetConfirmationBinding.root)
        if (alertDialog.window != null) {
            // A transparent window background lets only the inflated layout's own background
            // shows around the content.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        legalDocumentsBottomSheetConfirmationBinding.openText
            .setOnClickListener(
                SettingClickListener(this, 3)
            )
        legalDocumentsBottomSheetConfirmationBinding.okButton.setOnClickListener(
            DialogCloseListener(
                alertDialog, 1
            )
        )
        // Showing a window on a finishing or destroyed activity fails with a BadTokenException, so
        // show() is skipped then and the built dialog is dropped.
        if (!this.isFinishing && !this.isDestroyed) {
            alertDialog.show()
        }
    }

    /**
     * Title-less rating dialog. The close and later texts get DialogCloseListener with codes 2 and
     * 3. The rating bar reports changes to a RatingChangeListener that receives the whole binding.
     * The rate and feedback texts get DialogActionListener with the dialog, this activity and
     * codes 0 and 1.
     */
    fun showRatingDialog() {
        val ratingDialogBinding: DialogRatingBinding = DialogRatingBinding.inflate(layoutInflater)
        val ratingDialog = Dialog(this)
        // requestWindowFeature must come before setContentView, otherwise the platform throws an
        // AndroidRuntimeException.
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        ratingDialog.setContentView(ratingDialogBinding.rootLayout)
        if (ratingDialog.window != null) {
            ratingDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        ratingDialog.setCanceledOnTouchOutside(false)
        // Copies the window's current attributes and changes only width and height to
        // WRAP_CONTENT, so every other attribute keeps the dialog's value.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(ratingDialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        ratingDialogBinding.closeText.setOnClickListener(
            DialogCloseListener(ratingDialog, 2)
        )
        ratingDialogBinding.laterText.setOnClickListener(
            DialogCloseListener(ratingDialog, 3)
        )
        val ratingBar = ratingDialogBinding.ratingBar
        ratingBar.onRatingBarChangeListener =
            RatingChangeListener(ratingDialogBinding, 1)
        ratingDialogBinding.rateText.setOnClickListener(DialogActionListener(ratingDialog, this, 0))
        ratingDialogBinding.feedbackText.setOnClickListener(DialogActionListener(ratingDialog, this, 1))
        ratingDialog.show()
        // The wrap-content copy replaces the window's attributes only after show() has run.
        ratingDialog.window!!.attributes = layoutParams
        ratingBar.animate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window setup runs before the layout is inflated or set as content.
        enableEdgeToEdge()
        // Inflated with a null parent and attachToRoot false; setContentView attaches the root
        // further down.
        val view = layoutInflater.inflate(2131558441, null, false)

        // Views the layout must contain; the first missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Views fetched through requireChild must exist or onCreate throws. Those fetched with
        // ViewBindings.findChildViewById directly may be null and reach the binding as nullable fields.
        val backButton = requireChild<ImageView>(2131361911)
        val firstOptionRow = requireChild<ConstraintLayout>(2131361986)
        val firstOptionRowLand = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361987)
        val secondOptionRow = requireChild<ConstraintLayout>(2131361988)
        val secondOptionRowLand = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361989)
        val thirdOptionRow = requireChild<ConstraintLayout>(2131361990)
        val thirdOptionRowLand = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361991)
        val fourthOptionRow = requireChild<ConstraintLayout>(2131361992)
        val fourthOptionRowLand = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361993)
        val upgradeRow = requireChild<ConstraintLayout>(2131361994)
        val fifthOptionRow = requireChild<ConstraintLayout>(2131361995)
        val sixthOptionRowLand = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361996)
        // These required lookups only check that the views are present; their results are
        // discarded, so a layout missing any of them still fails here.
        requireChild<ConstraintLayout>(2131362201)
        requireChild<ImageView>(2131362250)
        requireChild<ImageView>(2131362251)
        requireChild<ImageView>(2131362254)
        requireChild<ImageView>(2131362255)
        requireChild<ImageView>(2131362256)
        requireChild<ImageView>(2131362260)
        requireChild<ImageView>(2131362261)
        requireChild<ImageView>(2131362264)
        requireChild<ImageView>(2131362265)
        requireChild<ImageView>(2131362269)
        requireChild<ImageView>(2131362270)
        requireChild<LinearLayout>(2131362319)
        requireChild<LinearLayout>(2131362321)
        requireChild<LinearLayout>(2131362324)
        requireChild<LinearLayout>(2131362327)
        val upgradePanelLand = ViewBindings.findChildViewById<LinearLayout>(view, 2131362329)
        requireChild<LinearLayout>(2131362332)
        // The inflated root itself is cast to ConstraintLayout; any other root type throws
        // ClassCastException.
        val root = view as ConstraintLayout
        val actionButton = requireChild<MaterialButton>(2131362386)
        requireChild<MaterialDivider>(2131362388)
        requireChild<MaterialDivider>(2131362390)
        requireChild<MaterialDivider>(2131362392)
        requireChild<MaterialDivider>(2131362394)
        requireChild<MaterialDivider>(2131362396)
        val scrollView = requireChild<NestedScrollView>(2131362475)
        val premiumScrollViewLand = ViewBindings.findChildViewById<NestedScrollView>(view, 2131362476)
        val languageText = requireChild<TextView>(2131362726)
        val languageTextLand = ViewBindings.findChildViewById<TextView>(view, 2131362727)
        val firstLinkText = requireChild<TextView>(2131362732)
        val firstLinkTextLand = ViewBindings.findChildViewById<TextView>(view, 2131362733)
        val secondLinkText = requireChild<TextView>(2131362734)
        val secondLinkTextLand = ViewBindings.findChildViewById<TextView>(view, 2131362735)
        val thirdLinkText = requireChild<TextView>(2131362737)
        val thirdLinkTextLand = ViewBindings.findChildViewById<TextView>(view, 2131362738)
        val fourthLinkText = requireChild<TextView>(2131362739)
        val fourthLinkTextLand = ViewBindings.findChildViewById<TextView>(view, 2131362740)
        val fifthLinkText = requireChild<TextView>(2131362742)
        val fifthLinkTextLand = ViewBindings.findChildViewById<TextView>(view, 2131362743)
        val planStatusText = requireChild<TextView>(2131362745)

        // The argument order must match SettingBinding's constructor. Swapping two views of the
        // same type would still compile, but text and listeners would land on the wrong views.
        binding = SettingBinding(
            root, backButton, firstOptionRow,
            firstOptionRowLand, secondOptionRow, secondOptionRowLand, thirdOptionRow,
            thirdOptionRowLand, fourthOptionRow, fourthOptionRowLand, upgradeRow,
            fifthOptionRow, sixthOptionRowLand, upgradePanelLand, actionButton,
            scrollView, premiumScrollViewLand, languageText, languageTextLand, firstLinkText,
            firstLinkTextLand, secondLinkText, secondLinkTextLand, thirdLinkText, thirdLinkTextLand,
            fourthLinkText, fourthLinkTextLand, fifthLinkText, fifthLinkTextLand, planStatusText
        )
        // Everything after this line depends on the root being the content view, including the
        // findViewById call below.
        setContentView(root)

        // findViewById searches the content view set just above, so this call must stay after
        // setContentView; the 15 is passed unchanged to InsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main),
            InsetsListener(15))
        val activityWindow = window
        val decorView = window.decorView
        val sdkInt = Build.VERSION.SDK_INT
        // The bar controller depends on the running API level
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Checked from the highest level down: API 35 and above use this branch, 30 to 34 the
            // next, and anything lower the legacy one. Every branch gets the same window and decor
            // view and turns isAppearanceLightStatusBars off.
            WindowInsetsControllerCompat(activityWindow, decorView).isAppearanceLightStatusBars = false
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            WindowInsetsControllerCompat(activityWindow, decorView).isAppearanceLightStatusBars = false
        } else {
            WindowInsetsControllerCompat(activityWindow, decorView).isAppearanceLightStatusBars = false
        }
        // Logs two AppPreferences values and the default SharedPreferences entry under the shown
        // key. When that entry is unset, it falls back to the device locale's language code.
        Log.d("SettingActivity", "getLOCALE: " + AppPreferences.LOCALE)
        Log.d("SettingActivity", "getLANGUAGE: " + AppPreferences.LANGUAGE)
        Log.d(
            "SettingActivity",
            "getLanguage: " + PreferenceManager.getDefaultSharedPreferences(this).getString(
                "Locale.Helper.Selected.Language",
                Locale.getDefault().language
            )

        )
        binding.languageText.setText(AppPreferences.LANGUAGE)
        // The safe call skips this text when the optional view is absent from the inflated layout.
        binding.languageTextLand?.setText(AppPreferences.LANGUAGE)

        // Comparing with == true makes a null flag count as not premium. For a premium user, GONE
        // hides upgradeRow and also frees its layout space.
        val isPremium = AppPreferences.isPremium == true
        binding.upgradeRow.setVisibility(if (isPremium) View.GONE else View.VISIBLE)


        // The first string is chosen only when no free trial is active and an equality test
        // accepts SubscriptionInfo.planName against "Free". For example, trial false with plan
        // Free gives the first string, while trial true gives the second whatever the plan.
        val subscriptionText =
            if (!AppPreferences.isFreeTrialActive!! && SubscriptionInfo.planName == "Free")
                getString(2131951838)
            else
                getString(2131952176)

        binding.planStatusText.text = subscriptionText

        // Only in landscape: premium shows premiumScrollViewLand and hides scrollView and
        // upgradePanelLand, and non-premium does the reverse. In portrait these visibilities keep
        // the values from the layout.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Re-reads the flag with the same rule, so null again means not premium.
            val isPremiumInLandscape =  AppPreferences.isPremium == true

            if (isPremiumInLandscape) {
                if (binding.premiumScrollViewLand != null) {
                    binding.premiumScrollViewLand.visibility = View.VISIBLE
                }
                binding.scrollView.visibility = View.GONE
                if (binding.upgradePanelLand != null) {
                    binding.upgradePanelLand.visibility = View.GONE
                }
            } else {
                if (binding.premiumScrollViewLand != null) {
                    binding.premiumScrollViewLand.visibility = View.GONE
                }
                binding.scrollView.visibility = View.VISIBLE
                if (binding.upgradePanelLand != null) {
                    binding.upgradePanelLand.visibility = View.VISIBLE
                }
            }
        }

        // Optional views get listeners only when present, using codes 4 to 8 and 10 to 14.
        // Counting code 3 in showConfirmDialog, each integer from 0 to 22 is used exactly once by
        // a SettingClickListener in this class.
        if (binding.thirdOptionRowLand != null) {
            binding.thirdOptionRowLand.setOnClickListener(
                SettingClickListener(this, 4)
            )
        }

        if (binding.fourthOptionRowLand != null) {
            binding.fourthOptionRowLand.setOnClickListener(
                SettingClickListener(this, 5)
            )
        }

        if (binding.sixthOptionRowLand != null) {
            binding.sixthOptionRowLand.setOnClickListener(
                SettingClickListener(this, 6)
            )
        }

        if (binding.secondOptionRowLand != null) {
            binding.secondOptionRowLand.setOnClickListener(
                SettingClickListener(this, 7)
            )
        }

        if (binding.firstOptionRowLand != null) {
            binding.firstOptionRowLand.setOnClickListener(
                SettingClickListener(this, 8)
            )
        }


        if (binding.secondLinkTextLand != null) {
            binding.secondLinkTextLand.setOnClickListener(
                SettingClickListener(this, 10)
            )
        }

        if (binding.thirdLinkTextLand != null) {
            binding.thirdLinkTextLand.setOnClickListener(
                SettingClickListener(this, 11)
            )
        }

        if (binding.fourthLinkTextLand != null) {
            binding.fourthLinkTextLand.setOnClickListener(
                SettingClickListener(this, 12)
            )
        }

        if (binding.firstLinkTextLand != null) {
            binding.firstLinkTextLand.setOnClickListener(
                SettingClickListener(this, 13)
            )
        }

        if (binding.fifthLinkTextLand != null) {
            binding.fifthLinkTextLand.setOnClickListener(
                SettingClickListener(this, 14)
            )
        }

        // Required views are non-null, so their listeners are set without checks. All of them
        // share the same activity, so the integer is the only thing that tells these listeners
        // apart.
        binding.backButton.setOnClickListener(
            SettingClickListener(this, 17)
        )

        binding.actionButton.setOnClickListener(
            SettingClickListener(this, 18)
        )

        binding.thirdOptionRow.setOnClickListener(
            SettingClickListener(this, 19)
        )

        binding.fourthOptionRow.setOnClickListener(
            SettingClickListener(this, 20)
        )

        binding.fifthOptionRow.setOnClickListener(
            SettingClickListener(this, 21)
        )

        binding.secondOptionRow.setOnClickListener(
            SettingClickListener(this, 22)
        )

        // firstOptionRow takes 0 while firstOptionRowLand takes 8. No view shares a code with its
        // similarly named partner; for example, secondLinkText uses 1 and secondLinkTextLand uses
        // 10.
        binding.firstOptionRow.setOnClickListener(
            SettingClickListener(this, 0)
        )

        binding.secondLinkText.setOnClickListener(
            SettingClickListener(this, 1)
        )

        binding.thirdLinkText.setOnClickListener(
            SettingClickListener(this, 2)
        )

        binding.fourthLinkText.setOnClickListener(
            SettingClickListener(this, 9)
        )

        binding.firstLinkText.setOnClickListener(
            SettingClickListener(this, 15)
        )

        // languageText, languageTextLand and planStatusText get no click listener in onCreate;
        // they only display text.
        binding.fifthLinkText.setOnClickListener(
            SettingClickListener(this, 16)
        )
    }
}

package adunits

import com.sellerel.android.webcamapplication.utils.Constants

/** Ad unit ids of the template screens, from the app's ad ids. */
object AdUnits {
    @JvmField
    val premiumDialogNative: String = Constants.ADMOB_MAIN_NATIVE_AD_ID
}

package ads;

import android.app.Activity;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sellerel.android.webcamapplication.adverts.AppOpenManager;

public final class ShowAdCoroutine {
    public final AppOpenManager owner;

    public ShowAdCoroutine(AppOpenManager owner) {
        this.owner = owner;
    }

    /**
     * Shows the ad only when both an activity and a loaded ad exist. Otherwise it does nothing. It
     * never suspends and always returns kotlin.Unit.INSTANCE.
     */
    public final Object invoke() {
        AppOpenManager holder = this.owner;
        Activity activity = holder.getCurrentActivity();
        if (activity != null) {
            AppOpenAd ad = holder.getAppOpenAd();
            if (ad != null) {
                ad.show(activity);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

}

package app.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.sellerel.android.webcamapplication.activities.StartupActivity;

/**
 * The launch screen's answer to the consent information update. On success the consent form is
 * loaded and shown if the user must see it; on failure the error goes straight to the same
 * ConsentFormListener (kind 2), which logs it and moves on when ads may be requested.
 */
public final class StartupPermissionCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final StartupActivity activity;

    public StartupPermissionCallback(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormListener(activity, 2));
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        new ConsentFormListener(activity, 2).onConsentFormDismissed(formError);
    }
}

/*
 * Reacts when a consent or privacy-options form is dismissed, and kind picks one of three
 * responses for the activity held in owner. Kind 0 logs any form error and shows MainActivity's
 * privacy settings view when privacy options are required. Kind 1 logs any error and starts
 * MainDelayedRefreshTask in a coroutine. Any other kind logs any error and, once ads may be
 * requested, starts the Mobile Ads SDK and calls StartupActivity.onConsentReady.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.sellerel.android.webcamapplication.activities.MainActivity;
import com.sellerel.android.webcamapplication.activities.StartupActivity;

import app.binding.ActivityBinding;
import app.binding.ContentBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Arrays;

public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Also fixes the type owner must have: MainActivity for kinds 0 and 1, and StartupActivity for
     * any other value. Otherwise the cast in onConsentFormDismissed throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity owner;

    public ConsentFormListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentInformation consentManager;
        int kind = this.kind;
        // Works as a flag. It stays 1 only when privacy options are REQUIRED, and only case 0
        // reads it.
        int i = 1;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) owner;
                if (error != null) {
                    // Formats error.errorCode and error.message as "code: message"; an error with errorCode = 3 logs as
                    // "3: " followed by message.
                    String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2));
                    Log.w("GDPR", format);
                }
                consentManager = mainActivity.consentInformation;
                // consentInformation must be set on MainActivity before the form is dismissed. A
                // null value fails here with an exception, before the status call.
                Intrinsics.checkNotNull(consentManager);
                // Any other status, such as NOT_REQUIRED or UNKNOWN, leaves the privacy settings
                // view as it is.
                if (consentManager.getPrivacyOptionsRequirementStatus() != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    i = 0;
                }
                if (i != 0) {
                    ActivityBinding binding = mainActivity.binding;
                    if (binding != null) {
                        ContentBinding content = binding.content;
                        View privacySettings = content.privacySettings;
                        Intrinsics.checkNotNullExpressionValue(privacySettings, "privacySettings");
                        // The view is only ever made visible here, never hidden.
                        privacySettings.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Reached only when binding is null; the throw null ends the branch if throwUninitializedPropertyAccessException
                    // returns.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                MainActivity activity = (MainActivity) owner;
                if (error != null) {
                    // Logs the FormError's string form at debug level, while the other kinds log
                    // code and message as a warning.
                    Log.d("GDPR", "Form Error: " + error);
                }
                // launch returns at once and the callback does not wait for the task. The
                // lifecycle scope cancels the task if the activity is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new MainDelayedRefreshTask(activity).invoke(continuation));
                return;
            default:
                StartupActivity startupActivity = (StartupActivity) owner;
                if (error != null) {
                    String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.getErrorCode()), error.getMessage()}, 2));
                    Log.w("GDPR", message);
                }
                consentManager = startupActivity.consentManager;
                // consentManager must already be set on StartupActivity, or this check throws.
                Intrinsics.checkNotNull(consentManager);
                // Everything below, including onConsentReady, runs only when canRequestAds() is true;
                // otherwise this callback does nothing more.
                if (consentManager.canRequestAds()) {
                    // Starts the Mobile Ads SDK once, unless it is already starting or started
                    if (!startupActivity.startedFlag.getAndSet(true)) {
                        MobileAds.initialize(startupActivity);
                    }
                    startupActivity.onConsentReady();
                    return;
                }
                return;
        }
    }
}

package app.ui;

import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.nh;
import com.google.android.gms.internal.ads.pi;
import com.sellerel.android.webcamapplication.activities.MainActivity;
import com.sellerel.android.webcamapplication.activities.StartupActivity;

import app.webcam.state.d_2;
import databinding.ActivityBinding;
import databinding.ContentBinding;

import g5.b1_2;
import g5.g2_2;
import g5.h2_2;
import g5.i2_2;
import g5.t2_2;

import n3.a_2;
import u8.h0_2;
import z4.p_2;

import java.util.Arrays;

import o6.y0_2;

/**
 * One callback serves three consent paths, and kind decides what owner must be. Kinds 0 and 1 cast
 * owner to MainActivity and any other value casts it to StartupActivity, so a mismatched pair
 * fails with ClassCastException.
 */
public final class ConsentFormListener implements b8.a_2 {
    public final int kind;
    public final g.p_2 owner;

    public ConsentFormListener(g.p_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(a_2 error) {
        y0_2 consentManager;
        int kind = this.kind;
        int i = 1;
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) owner;
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                h0_2.j(mainActivity, "this$0");
                if (error != null) {
                    // Formats error.b and error.c as "code: message"; an error with b = 3 logs as
                    // "3: " followed by c.
                    String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.b), error.c}, 2));
                    h0_2.i(format, "format(...)");
                    Log.w("GDPR", format);
                }
                consentManager = mainActivity.consentInformation;
                h0_2.g(consentManager);
                // i starts at 1, so the privacy settings entry becomes visible only when the
                // consent status is exactly REQUIRED.
                if (consentManager.b() != d_2.REQUIRED) {
                    i = 0;
                }
                if (i != 0) {
                    ActivityBinding binding = mainActivity.binding;
                    if (binding != null) {
                        ContentBinding content = (ContentBinding) binding.content;
                        View privacySettings = content.privacySettings;
                        h0_2.i(privacySettings, "privacySettings");
                        privacySettings.setVisibility(0);
                        return;
                    }
                    // Reached only when binding is null; the throw null ends the branch if u0
                    // returns.
                    h0_2.u0("binding");
                    throw null;
                }
                return;
            case 1:
                MainActivity activity = (MainActivity) owner;
                int flag = MainActivity.DEFAULT_FLAG;
                h0_2.j(activity, "this$0");
                if (error != null) {
                    Log.d("GDPR", "Form Error: " + error);
                }
                // A form error is only logged, and the delayed refresh task is launched whether or
                // not error is null.
                com.bumptech.glide.c_2.Q(com.bumptech.glide.d_2.G(activity), null, new MainDelayedRefreshTask(activity, null), 3);
                return;
            default:
                StartupActivity startupActivity = (StartupActivity) owner;
                int startMode = StartupActivity.startMode;
                h0_2.j(startupActivity, "this$0");
                if (error != null) {
                    String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(error.b), error.c}, 2));
                    h0_2.i(message, "format(...)");
                    Log.w("GDPR", message);
                }
                consentManager = startupActivity.consentManager;
                h0_2.g(consentManager);
                // Everything below, including onConsentReady, runs only when a() returns true;
                // otherwise this callback does nothing more.
                if (consentManager.a()) {
                    // Starts the Mobile Ads SDK once, unless it is already starting or started
                    initialization:
                    if (!startupActivity.startedFlag.getAndSet(true)) {
                        i2_2 settingManager = i2_2.c();
                        synchronized (settingManager.a) {
                            // A set b or c leaves the block early. b is set while lock a is still
                            // held, so a concurrent caller sees it and breaks out.
                            if (!settingManager.b) {
                                if (!settingManager.c) {
                                    settingManager.b = true;
                                } else {
                                    break initialization;
                                }
                            } else {
                                break initialization;
                            }
                        }
                        synchronized (settingManager.d) {
                            try {
                                // A RemoteException here skips the remaining calls in this try,
                                // but the initialization below still runs.
                                settingManager.b(startupActivity);
                                ((b1_2) settingManager.f).a4(new h2_2(settingManager));
                                ((b1_2) settingManager.f).R2(new co());
                                // -1 in both fields of h means nothing to send; the configuration
                                // is pushed if either field differs.
                                if (((p_2) settingManager.h).a != -1 || ((p_2) settingManager.h).b != -1) {
                                    p_2 configuration = (p_2) settingManager.h;
                                    try {
                                        ((b1_2) settingManager.f).a1(new t2_2(configuration));
                                    } catch (RemoteException e) {
                                        i6.g_2.E("Unable to set request configuration parcel.", e);
                                    }
                                }
                            } catch (RemoteException e) {
                                i6.g_2.K("MobileAdsSettingManager initialization failed", e);
                            }
                            nh.a(startupActivity);
                            // Both routes also require the nh.ha flag: pi.a sends work to
                            // k5.b_2.a, pi.b to k5.b_2.b, and otherwise e runs on this thread
                            // while lock d is held.
                            if (!((Boolean) pi.a.l()).booleanValue() || !((Boolean) g5.q_2.d.c.a(nh.ha)).booleanValue()) {
                                if (!((Boolean) pi.b.l()).booleanValue() || !((Boolean) g5.q_2.d.c.a(nh.ha)).booleanValue()) {
                                    i6.g_2.y("Initializing on calling thread");
                                    settingManager.e(startupActivity);
                                } else {
                                    k5.b_2.b.execute(new g2_2(settingManager, startupActivity, 1));
                                }
                            } else {
                                i6.g_2.y("Initializing on bg thread");
                                k5.b_2.a.execute(new g2_2(settingManager, startupActivity, 0));
                            }
                        }
                    }
                    // Runs whether this call started the SDK or skipped because a start had
                    // already happened.
                    startupActivity.onConsentReady();
                    return;
                }
                return;
        }
    }
}

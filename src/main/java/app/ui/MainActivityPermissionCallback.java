/*
 * Handles MainActivity's navigation drawer and the consent-info update callback. A drawer tap
 * takes one of two routes. Five navigation items build a suspend menu task, which a single launch
 * at the end runs in the activity's lifecycle scope. Rate, share and privacy policy are handled on
 * the spot with a dialog or a share chooser. Each dialog layout is checked view by view before
 * use, and a missing view aborts with a NullPointerException naming its id. The privacy dialog
 * also starts loading a native ad into its own ad views. The only shared state is the activity,
 * whose binding must already be initialized.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.MainActivity;
import com.sellerel.android.webcamapplication.databinding.NativeAdViewBinding;

import adconfig.AdConfigProvider;
import ads.AdManager;
import ads.FacebookNativeListener;
import adunits.AdUnitIds;
import app.binding.ActivityBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * MainActivity's consent update success listener (load and show the consent form if required,
 * then ConsentFormListener kind 0) and its NavigationView listener: the drawer items. Every path
 * returns false, so no item stays checked.
 */
public final class MainActivityPermissionCallback implements NavigationView.OnNavigationItemSelectedListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Both listener methods work through this one activity, so a single instance can serve as the
     * consent callback and the drawer listener.
     */
    public final MainActivity activity;

    public MainActivityPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The form's outcome goes to ConsentFormListener created with kind 0 for this activity.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormListener(activity, 0));
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        {
            // A local copy of the field is what the task lambdas below capture.
            MainActivity activity = this.activity;
            int itemId = menuItem.getItemId();
            // scope and task are assigned only in the five navigation branches. Every other path
            // returns first, so both are definitely set when the launch at the end reads them.
            LifecycleCoroutineScope scope;
            Function2<CoroutineScope, Continuation<? super Unit>, Object> task;
            // The five screen items only pick a task here. The shared launch at the end
            // runs them, while every other item returns before reaching it.
            if (itemId == R.id.liveEarthCameras) {
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                // Each lambda adapts a menu task's suspend invoke to Function2 by passing on the
                // continuation c. The scope argument s is unused, and every tap builds a new task
                // instance.
                task = (s, c) -> new LiveEarthCamerasMenuTask(activity).invoke(c);
            } else if (itemId == R.id.earthMap) {
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                // The earth map task closes the drawer, records entry 1 as pending, waits 200 ms,
                // then requests the interstitial.
                task = (s, c) -> new EarthMapMenuTask(activity).invoke(c);
            } else if (itemId == R.id.streetViews) {
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                task = (s, c) -> new StreetViewsMenuTask(activity).invoke(c);
            } else if (itemId == R.id.famousPlaces) {
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                // The famous places task uses entry 3 and a 150 ms wait before its interstitial.
                task = (s, c) -> new FamousPlacesMenuTask(activity).invoke(c);
            } else if (itemId == R.id.selectLanguage) {
                scope = LifecycleOwnerKt.getLifecycleScope(activity);
                task = (s, c) -> new SelectLanguageMenuTask(activity).invoke(c);
            } else {
                if (itemId == R.id.rateUs) {
                    ActivityBinding binding = activity.binding;
                    // The binding must be set before the drawer can be used. A null
                    // binding throws instead of continuing.
                    if (binding == null) {
                        // The helper always throws, so the throw null after it is never reached.
                        // It only marks for Java that this branch ends here.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.drawerLayout.closeDrawers();

                    // The dialog is created first because its own layout inflater inflates the
                    // content.
                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    // The layout is inflated with no parent, and its root must be a
                    // ConstraintLayout for the cast further down.
                    View inflate = dialog.getLayoutInflater().inflate(R.layout.rate_us_dialog, null, false);
                    // missingId is updated before each lookup, so the thrown message names
                    // the first view the layout lacks.
                    int missingId = R.id.cancel;
                    // Only the cancel and rate buttons are kept. The image and the two texts are
                    // just checked for presence, in the fixed order cancel, img, rateUs,
                    // rateUsBtn, rateUsLayout, rateUsTxt. For example, a layout with cancel but no
                    // img stops with missingId equal to R.id.img.
                    View cancelButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.cancel);
                    if (cancelButton != null) {
                        missingId = R.id.img;
                        if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.img) != null) {
                            missingId = R.id.rateUs;
                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.rateUs) != null) {
                                missingId = R.id.rateUsBtn;
                                View rateButton = (AppCompatButton) ViewBindings.findChildViewById(inflate,
                                        R.id.rateUsBtn);
                                if (rateButton != null) {
                                    missingId = R.id.rateUsLayout;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate,
                                            R.id.rateUsLayout) != null) {
                                        missingId = R.id.rateUsTxt;
                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.rateUsTxt)
                                                != null) {
                                            // A root of any other type throws ClassCastException
                                            // here.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            // RateDialogClickListener gets the dialog together
                                            // with the activity. The cancel button uses
                                            // DismissClickListener kind 0 on the same dialog.
                                            rateButton.setOnClickListener(
                                                    new RateDialogClickListener(activity, dialog));
                                            cancelButton.setOnClickListener(new DismissClickListener(dialog, 0));
                                            // The content must be set before show() for the dialog
                                            // to display it.
                                            dialog.setView(constraintLayout);
                                            // Touching outside does not close the dialog, but
                                            // back still can.
                                            dialog.setCanceledOnTouchOutside(false);
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                // A transparent window background lets the layout's
                                                // own shape show.
                                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            }
                                            dialog.show();
                                            // Returning false leaves no drawer item marked as
                                            // checked.
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the required views is absent from the
                    // inflated layout.
                    String resourceName = inflate.getResources().getResourceName(missingId);
                    // The exception is not caught here, so it leaves onNavigationItemSelected and
                    // reaches whoever dispatched the tap.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                if (itemId == R.id.shareApp) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The store link ends with the running package name, so it follows whatever
                    // package the app is built as.
                    String text = "Try Earth Camera Online to watch live web cams videos all over the world\n\n"
                            + "https://play.google.com/store/apps/details?id="
                                    + activity.getPackageName();
                    // With text/plain type and a subject plus a text extra, any app that can share
                    // plain text can appear in the chooser.
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Earth Camera Online");
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                    // The drawer is closed only after the chooser has been started.
                    activity.startActivity(Intent.createChooser(intent, "Earth Camera Online"));
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.drawerLayout.closeDrawers();
                    return false;
                }

                // Like the rate dialog, this branch closes the drawer before building the dialog.
                if (itemId == R.id.privacyPolicy) {
                    ActivityBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.drawerLayout.closeDrawers();

                    AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    View inflate = dialog.getLayoutInflater().inflate(
                            R.layout.privacy_policy_dialog, null, false);
                    // Same missing-view scheme as the rate dialog, over a longer list of
                    // required ids.
                    int missingId = R.id.accept_and_continue;
                    // The accept button is kept because its text and click listener are set below.
                    AppCompatButton acceptButton = (AppCompatButton) ViewBindings.findChildViewById(inflate,
                            R.id.accept_and_continue);
                    if (acceptButton != null) {
                        missingId = R.id.ad_unified_layout;
                        // The linear and frame layouts are kept and handed to the native ad
                        // listener.
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate,
                                R.id.ad_unified_layout);
                        if (linearLayout != null) {
                            missingId = R.id.ads_container;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate,
                                    R.id.ads_container);
                            if (frameLayout != null) {
                                missingId = R.id.barrier;
                                // The barrier, bottom layout, forMore, header, image and loading
                                // text are only checked for presence and are not used afterwards.
                                if ((Barrier) ViewBindings.findChildViewById(inflate, R.id.barrier) != null) {
                                    missingId = R.id.bottomLayout;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(inflate,
                                            R.id.bottomLayout) != null) {
                                        missingId = R.id.forMore;
                                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.forMore)
                                                != null) {
                                            missingId = R.id.header;
                                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.header)
                                                    != null) {
                                                missingId = R.id.image;
                                                if ((ImageView) ViewBindings.findChildViewById(inflate,
                                                        R.id.image) != null) {
                                                    missingId = R.id.loadingAdTxt;
                                                    if ((TextView) ViewBindings.findChildViewById(inflate,
                                                            R.id.loadingAdTxt) != null) {
                                                        missingId = R.id.native_ad_container;
                                                        // The native ad container is kept for the ad
                                                        // listener.
                                                        NativeAdLayout nativeAdLayout = (NativeAdLayout) ViewBindings.findChildViewById(
                                                                inflate, R.id.native_ad_container);
                                                        if (nativeAdLayout != null) {
                                                            missingId = R.id.paraOne;
                                                            // paraOne and paraThree are kept so their texts can
                                                            // be set. paraTwo below is only checked.
                                                            TextView paraOne = (TextView) ViewBindings.findChildViewById(
                                                                    inflate, R.id.paraOne);
                                                            if (paraOne != null) {
                                                                missingId = R.id.paraThree;
                                                                TextView paraThree = (TextView) ViewBindings.findChildViewById(
                                                                        inflate, R.id.paraThree);
                                                                if (paraThree != null) {
                                                                    missingId = R.id.paraTwo;
                                                                    if ((TextView) ViewBindings.findChildViewById(
                                                                            inflate, R.id.paraTwo) != null) {
                                                                        missingId = R.id.see_our_privacy;
                                                                        View seeOurPrivacy = (TextView) ViewBindings.findChildViewById(
                                                                                inflate, R.id.see_our_privacy);
                                                                        if (seeOurPrivacy != null) {
                                                                            missingId = R.id.unified_ad;
                                                                            // unified_ad is an included ad view, bound on its
                                                                            // own with NativeAdViewBinding.
                                                                            View unifiedAd = ViewBindings.findChildViewById(
                                                                                    inflate, R.id.unified_ad);
                                                                            if (unifiedAd != null) {
                                                                                NativeAdViewBinding bind = NativeAdViewBinding.bind(unifiedAd);
                                                                                // The root must be a RelativeLayout, otherwise this
                                                                                // cast throws ClassCastException.
                                                                                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                                                // These texts are set from string resources at show
                                                                                // time, so they replace whatever the layout itself
                                                                                // holds. The accept button is relabelled with the
                                                                                // close string.
                                                                                paraOne.setText(activity.getString(R.string.privacy_para_one));
                                                                                paraThree.setText(activity.getString(R.string.privacy_para_three));
                                                                                acceptButton.setText(activity.getString(R.string.close_));
                                                                                // The privacy link opens through
                                                                                // MainMenuClickListener kind 8, while the accept
                                                                                // button dismisses the dialog through
                                                                                // DismissClickListener kind 1.
                                                                                seeOurPrivacy.setOnClickListener(new MainMenuClickListener(activity, 8));
                                                                                acceptButton.setOnClickListener(new DismissClickListener(dialog, 1));
                                                                                AdManager adManager = AdConfigProvider.getAdManager();
                                                                                // The bound adView must be a NativeAdView, because
                                                                                // the ad listener takes that type.
                                                                                NativeAdView adView = (NativeAdView) bind.adView;
                                                                                // The primary id is used for the request built here.
                                                                                // The alternate id is only passed to the listener,
                                                                                // which decides what to do with it.
                                                                                String placementId = AdUnitIds.nativeAdPlacementId;
                                                                                String placementIdAlt = AdUnitIds.nativeAdFallbackUnitId;
                                                                                // The ad loads asynchronously. The dialog is shown
                                                                                // below without waiting for the ad to arrive.
                                                                                NativeAd nativeAd = new NativeAd(activity, placementId);
                                                                                // The request is built through the NativeAdBase
                                                                                // type, which provides buildLoadAdConfig.
                                                                                NativeAdBase nativeAdBase = nativeAd;
                                                                                // The listener receives the ad manager, the activity
                                                                                // and every ad-related view of the dialog, so it can
                                                                                // place the result once the load finishes.
                                                                                FacebookNativeListener nativeAdListener = new FacebookNativeListener(
                                                                                        adManager, activity, adView, linearLayout,
                                                                                        frameLayout, bind, placementIdAlt, nativeAd,
                                                                                        nativeAdLayout);
                                                                                Log.v("NativeAd", "FB Native Ad Requested!");
                                                                                // The listener goes in through the load config, so
                                                                                // each of this ad's callbacks reaches it.
                                                                                nativeAdBase.loadAd(nativeAdBase.buildLoadAdConfig()
                                                                                        .withAdListener(nativeAdListener).build());
                                                                                // The dialog shows the whole inflated root,
                                                                                // including the ad area.
                                                                                dialog.setView(relativeLayout);
                                                                                // Neither back nor an outside touch closes this
                                                                                // dialog, so it only goes away through its own
                                                                                // buttons.
                                                                                dialog.setCancelable(false);
                                                                                Window window = dialog.getWindow();
                                                                                if (window != null) {
                                                                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                }
                                                                                dialog.show();
                                                                                return false;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The thrown message uses the full resource name of the first missing id, in
                    // the same way as the rate dialog.
                    String resourceName = inflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                // Menu items not handled above do nothing and return false.
                return false;
            }
            // With an empty context the task runs on the lifecycle scope's own dispatcher. The job
            // is cancelled when the activity is destroyed, which can cut short a task still
            // waiting in its delay.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        }
        // The five navigation items also return false, so the drawer keeps no checked item.
        return false;
    }
}

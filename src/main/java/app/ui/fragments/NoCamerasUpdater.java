/*
 * Shows a WebCamsFragment's empty state: it writes a fixed message into the error view, makes it
 * visible, stops and hides the loading animation, and hides the bottom ads container. Its view
 * steps match ErrorMessageUpdater one for one, except that the text is a fixed string rather than
 * a Resource message. The adapter and the fragment's flags are left unchanged.
 */
package app.ui.fragments;

import android.view.View;

import com.sellerel.android.webcamapplication.databinding.FragmentWebCamsBinding;

public final class NoCamerasUpdater {
    public final WebCamsFragment owner;

    public NoCamerasUpdater(WebCamsFragment webCamsFragment) {
        this.owner = webCamsFragment;
    }

    public final Object invoke() {
        WebCamsFragment webCamsFragment = this.owner;
        FragmentWebCamsBinding layoutBinding = webCamsFragment.binding;
        if (layoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The text is set before the view is made visible, so the message appears already filled
        // in.
        layoutBinding.errorMessage.setText("No Cameras Available");
        FragmentWebCamsBinding layoutBinding2 = webCamsFragment.binding;
        if (layoutBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View errorView = layoutBinding2.errorMessage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorView, "errorMessage");
        errorView.setVisibility(View.VISIBLE);
        FragmentWebCamsBinding layoutBinding3 = webCamsFragment.binding;
        if (layoutBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The animation is cancelled before its view is hidden, in the same order as the other
        // blocks.
        layoutBinding3.animationView.cancelAnimation();
        FragmentWebCamsBinding layoutBinding4 = webCamsFragment.binding;
        if (layoutBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View animationView = layoutBinding4.animationView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animationView, "animationView");
        animationView.setVisibility(View.GONE);
        FragmentWebCamsBinding layoutBinding5 = webCamsFragment.binding;
        if (layoutBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View adsContainer = layoutBinding5.bottomAdsContainer;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adsContainer, "bottomAdsContainer");
        // Hiding the bottom ads container here matches the error state, so no ads show beside an
        // empty result.
        adsContainer.setVisibility(View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}

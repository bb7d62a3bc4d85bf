/*
 * Switches a WebCamsFragment into its error state with the message from a Resource. The text is
 * written before the error view is made visible; then the animation is stopped and hidden and the
 * bottom ads container is hidden. The adapter and the fragment's flags are not touched, so the
 * list keeps whatever rows it last had.
 */
package app.ui.fragments;

import android.view.View;

import com.sellerel.android.webcamapplication.databinding.FragmentWebCamsBinding;

import resource.Resource;

/**
 * Coroutine block that shows the message from a failed Resource and hides the loading animation
 * and bottom ads. The info value must be non-null, because its message is read directly.
 */
public final class ErrorMessageUpdater {
    public final WebCamsFragment owner;
    /**
     * Only the message field of this Resource is read.
     */
    public final Resource info;

    public ErrorMessageUpdater(WebCamsFragment webCamsFragment, Resource info) {
        this.owner = webCamsFragment;
        this.info = info;
    }

    public final Object invoke() {
        WebCamsFragment webCamsFragment = this.owner;
        FragmentWebCamsBinding layoutBinding = webCamsFragment.binding;
        if (layoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Resource info = this.info;
        // The text is set while the error view may still be hidden, so it appears already showing
        // the new message; a null info throws here before any visibility changes.
        layoutBinding.errorMessage.setText(info.message);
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
        // The animation is cancelled before its view is set GONE, in the same order as the other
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
        // Hiding the bottom ads container matches NoCamerasUpdater, so the error and empty states
        // both show no ads.
        adsContainer.setVisibility(View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}

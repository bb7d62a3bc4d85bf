/*
 * Stops the loading animation of a WebCamsFragment and hides its view, leaving the list, the error
 * message and the ads untouched.
 */
package app.ui.fragments;

import android.view.View;

import com.sellerel.android.webcamapplication.databinding.FragmentWebCamsBinding;

public final class LoadingAnimationHider {
    public final WebCamsFragment owner;

    public LoadingAnimationHider(WebCamsFragment webCamsFragment) {
        this.owner = webCamsFragment;
    }

    public final Object invoke() {
        WebCamsFragment webCamsFragment = this.owner;
        // A null binding stops the block with UninitializedPropertyAccessException before the
        // animation is touched.
        FragmentWebCamsBinding layoutBinding = webCamsFragment.binding;
        if (layoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // cancelAnimation() is called before the view is set GONE, in the same order the other blocks use.
        layoutBinding.animationView.cancelAnimation();
        FragmentWebCamsBinding layoutBinding2 = webCamsFragment.binding;
        if (layoutBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View animationView = layoutBinding2.animationView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animationView, "animationView");
        // Visibility is changed only after the animation has been cancelled on the same view.
        animationView.setVisibility(View.GONE);
        return kotlin.Unit.INSTANCE;
    }
}

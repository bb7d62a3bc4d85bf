/*
 * Shows the loading animation of a WebCamsFragment and starts it, and changes no other view or
 * state; it is the reverse of LoadingAnimationHider.
 */
package app.ui.fragments;

import android.view.View;

import com.sellerel.android.webcamapplication.databinding.FragmentWebCamsBinding;

public final class LoadingAnimationShower {
    public final WebCamsFragment owner;

    public LoadingAnimationShower(WebCamsFragment webCamsFragment) {
        this.owner = webCamsFragment;
    }

    public final Object invoke() {
        WebCamsFragment webCamsFragment = this.owner;
        FragmentWebCamsBinding layoutBinding = webCamsFragment.binding;
        // A null binding stops the block with UninitializedPropertyAccessException before the view
        // becomes visible.
        if (layoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View animationView = layoutBinding.animationView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animationView, "animationView");
        // The view is made VISIBLE before playAnimation() is called on it.
        animationView.setVisibility(View.VISIBLE);
        FragmentWebCamsBinding layoutBinding2 = webCamsFragment.binding;
        if (layoutBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // playAnimation is called on every invoke; nothing here checks whether the animation is
        // already running.
        layoutBinding2.animationView.playAnimation();
        return kotlin.Unit.INSTANCE;
    }
}

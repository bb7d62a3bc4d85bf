/*
 * Replaces the rows in a WebCamsFragment's adapter with a copy of the given list, then stops and
 * hides the loading animation, hides the error message and sets hasLoaded to false. Unlike
 * CameraListUpdater, it attaches no layout manager or adapter to a view; it only submits to
 * whatever getAdapter() returns.
 */
package app.ui.fragments;

import android.view.View;



import com.sellerel.android.webcamapplication.databinding.FragmentWebCamsBinding;

import java.util.List;

public final class CameraListReplacer {
    public final WebCamsFragment owner;
    /**
     * Submitted through toList, so the adapter gets a separate list and later changes to this
     * field's list do not reach it.
     */
    public final List list;

    public CameraListReplacer(WebCamsFragment webCamsFragment, List list) {
        this.owner = webCamsFragment;
        this.list = list;
    }

    public final Object invoke() {
        WebCamsFragment webCamsFragment = this.owner;
        webCamsFragment.getAdapter().fragment = webCamsFragment;
        // The adapter's fragment is set first, so the new rows already see the fragment.
        webCamsFragment.getAdapter().submitList(kotlin.collections.CollectionsKt.toList(this.list));
        FragmentWebCamsBinding layoutBinding = webCamsFragment.binding;
        if (layoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The animation is cancelled before its view is set GONE, the same order the other blocks
        // use.
        layoutBinding.animationView.cancelAnimation();
        FragmentWebCamsBinding layoutBinding2 = webCamsFragment.binding;
        if (layoutBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View animationView = layoutBinding2.animationView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(animationView, "animationView");
        animationView.setVisibility(View.GONE);
        FragmentWebCamsBinding layoutBinding3 = webCamsFragment.binding;
        if (layoutBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View errorView = layoutBinding3.errorMessage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorView, "errorMessage");
        errorView.setVisibility(View.GONE);
        // hasLoaded is reset last, after every view change has run; a null binding earlier leaves
        // the flag unchanged.
        webCamsFragment.hasLoaded = false;
        return kotlin.Unit.INSTANCE;
    }
}

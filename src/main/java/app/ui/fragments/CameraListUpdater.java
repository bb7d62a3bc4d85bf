/*
 * Connects a WebCamsFragment's webcams recycler view to a new vertical LinearLayoutManager and the
 * fragment's adapter, submits a copy of the camera list, then stops and hides the loading
 * animation, hides the error message and clears shouldReload. The new manager is also stored in
 * the fragment's layoutManager field, so fragment code that reads that field sees the same manager
 * the view uses. CameraListReplacer later submits to this same getAdapter() result without
 * attaching it, so this block is the one that connects the adapter to the view.
 */
package app.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;



import com.sellerel.android.webcamapplication.databinding.FragmentWebCamsBinding;

import java.util.ArrayList;

public final class CameraListUpdater {
    public final WebCamsFragment owner;
    public final ArrayList list;

    public CameraListUpdater(WebCamsFragment webCamsFragment, ArrayList list) {
        this.owner = webCamsFragment;
        this.list = list;
    }

    public final Object invoke() {
        WebCamsFragment webCamsFragment = this.owner;
        // The result is discarded; requireContext throws IllegalStateException for an unattached
        // fragment before any field or view is changed.
        webCamsFragment.requireContext();
        // The value of the assignment is cast back to LinearLayoutManager, so the fragment field
        // and the local variable hold one object.
        LinearLayoutManager manager = (LinearLayoutManager) (webCamsFragment.layoutManager = new LinearLayoutManager(webCamsFragment.requireContext(), LinearLayoutManager.VERTICAL, false));
        FragmentWebCamsBinding layoutBinding = webCamsFragment.binding;
        if (layoutBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutBinding.webcams.setLayoutManager(manager);
        FragmentWebCamsBinding layoutBinding2 = webCamsFragment.binding;
        if (layoutBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutBinding2.webcams.setAdapter(webCamsFragment.getAdapter());
        // The adapter's fragment is set before submitList, so rows built from this list already see the
        // fragment.
        webCamsFragment.getAdapter().fragment = webCamsFragment;
        // toList makes a separate list, so later changes to the list field do not change what the
        // adapter holds.
        webCamsFragment.getAdapter().submitList(kotlin.collections.CollectionsKt.toList(this.list));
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
        View errorView = layoutBinding5.errorMessage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(errorView, "errorMessage");
        errorView.setVisibility(View.GONE);
        // shouldReload is cleared only after the list and views are updated; a null binding
        // earlier leaves it set.
        webCamsFragment.shouldReload = false;
        return kotlin.Unit.INSTANCE;
    }
}

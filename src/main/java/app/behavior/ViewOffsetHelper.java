/*
 * Keeps a view shifted from its recorded layout position: applyOffsets puts the top at layoutTop
 * plus offset and returns the left edge to layoutLeft.
 */
package app.behavior;

import android.view.View;

import java.util.WeakHashMap;

import compat.ViewCompatHelper;

public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int target = this.offset;
        View view = this.view;
        // Example: layoutTop 50, current top 60 and offset 20 give a move of 20 - 10 = 10, so the
        // top ends at 70.
        int top = target - (view.getTop() - this.layoutTop);
        WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
        view.offsetTopAndBottom(top);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }
}

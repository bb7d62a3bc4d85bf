/*
 * A RecyclerView decoration that draws over the children after they are drawn, one line per child
 * currently laid out, with a paint fixed at construction. It reserves no space, so each line
 * overlaps the child's own edge.
 */
package com.sellerel.android.webcamapplication.weatherforecastclient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a one-pixel grey line below each child (VERTICAL) or at its right side (HORIZONTAL).
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int orientation;

    public SimpleDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(0xFFDDDDDD);
        // The stroke is one dp wide but never under one pixel: 1 pixel at density 0.75, 3 pixels
        // at density 3.
        paint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Any orientation other than VERTICAL draws the right-edge line.
            if (orientation == DividerItemDecoration.VERTICAL) {
                c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
            } else {
                c.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), paint);
            }
        }
    }
}

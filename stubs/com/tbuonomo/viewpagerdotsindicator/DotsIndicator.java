// Stand-in for com.tbuonomo.viewpagerdotsindicator.DotsIndicator (the dots page indicator, served
// by no registry): one dot per page of the bound ViewPager, the dot of the current page drawn
// wider and stronger, following the pager as it changes page.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class DotsIndicator extends LinearLayout {
    private static final int DOT_DP = 8;
    private static final int SELECTED_DOT_DP = 20;
    private static final int SPACING_DP = 4;

    public DotsIndicator(Context context) {
        this(context, null);
    }

    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Binds the indicator to the pager; its adapter must be set first so the pages can be counted. */
    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dp(DOT_DP));
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(dp(DOT_DP), dp(DOT_DP));
            params.setMargins(dp(SPACING_DP), 0, dp(SPACING_DP), 0);
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            boolean selected = i == position;
            ((GradientDrawable) dot.getBackground()).setColor(selected ? Color.DKGRAY : Color.LTGRAY);
            LayoutParams params = (LayoutParams) dot.getLayoutParams();
            params.width = dp(selected ? SELECTED_DOT_DP : DOT_DP);
            dot.setLayoutParams(params);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

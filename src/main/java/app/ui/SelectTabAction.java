package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.s60;

/**
 * Deferred tab selection: invoking it moves the ViewPager2 in holder.n to page id. Any id outside
 * 0 to 3 maps to page 4.
 */
public final class SelectTabAction extends runtime.AbstractLambda implements functions.Function0 {

    public final int id;
    public final s60 holder;

    public SelectTabAction(s60 holder, int id) {
        super(0);
        this.id = id;
        this.holder = holder;
    }

    /**
     * Precondition: holder.n must be a ViewPager2, or the cast throws ClassCastException.
     */
    public final void selectTab() {
        switch (id) {
            case 0:
                ((ViewPager2) holder.n).setCurrentItem(0);
                return;
            case 1:
                ((ViewPager2) holder.n).setCurrentItem(1);
                return;
            case 2:
                ((ViewPager2) holder.n).setCurrentItem(2);
                return;
            case 3:
                ((ViewPager2) holder.n).setCurrentItem(3);
                return;
            default:
                ((ViewPager2) holder.n).setCurrentItem(4);
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Every branch returns the same unit value; only the page chosen by selectTab differs.
        common.EmptyValue unit = common.EmptyValue.INSTANCE;
        switch (id) {
            case 0:
                selectTab();
                return unit;
            case 1:
                selectTab();
                return unit;
            case 2:
                selectTab();
                return unit;
            case 3:
                selectTab();
                return unit;
            default:
                selectTab();
                return unit;
        }
    }
}

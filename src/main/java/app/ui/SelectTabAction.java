/*
 * Packages a pager move as a Kotlin Function0 so it can be passed as a callback and run later. The
 * page index is fixed at construction and only acted on when invoke runs.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.sellerel.android.webcamapplication.databinding.ActivityEarthCameraBinding;

/**
 * Deferred tab selection: invoking it moves the ViewPager2 in binding.viewPager to page id. Any id outside
 * 0 to 3 maps to page 4.
 */
public final class SelectTabAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int id;
    public final ActivityEarthCameraBinding binding;

    public SelectTabAction(ActivityEarthCameraBinding binding, int id) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.id = id;
        this.binding = binding;
    }

    /**
     * Moves the pager to this tab's page.
     */
    public final void selectTab() {
        // For example, id 2 sets item 2, while id 7 or -1 falls to the default and sets item 4,
        // the last of TabsPagerAdapter's five pages.
        switch (id) {
            case 0:
                // The one-argument setCurrentItem scrolls smoothly to the page.
                binding.viewPager.setCurrentItem(0);
                return;
            case 1:
                binding.viewPager.setCurrentItem(1);
                return;
            case 2:
                binding.viewPager.setCurrentItem(2);
                return;
            case 3:
                binding.viewPager.setCurrentItem(3);
                return;
            default:
                binding.viewPager.setCurrentItem(4);
                return;
        }
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every branch runs selectTab and returns Unit, the value a Function0 call must yield.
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

package app.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.measurement.t4_2;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.MainActivity;

import drawables.ArrowDrawable;

/**
 * Keeps the arrow drawable and the up indicator's content description in step with
 * drawerLayout.m().
 */
public final class DrawerToggleHelper implements drawer.DrawerStateListener {

    public final MainActivity activity;
    public boolean animateIcon;
    public final int closeDescRes;
    public final compat.DrawerToggleDelegate delegate;
    public final DrawerLayout drawerLayout;
    public Drawable drawerArrowDrawable;
    public final ArrowDrawable drawerArrowDrawable2;
    public boolean hasCustomUpIndicator;
    public final int openDescRes;
    public boolean useDrawerArrowDrawable;
    public boolean warnedAboutMissingIndicator;

    public DrawerToggleHelper(MainActivity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.useDrawerArrowDrawable = true;
        this.animateIcon = true;
        this.warnedAboutMissingIndicator = false;
        // An activity that supplies its own delegate is used as is; otherwise t4_2 wraps the
        // activity.
        if (activity instanceof compat.DrawerToggleDelegateProvider) {
            this.delegate = ((compat.DrawerToggleDelegateProvider) activity).getDrawerToggleDelegate();
        } else {
            this.delegate = new t4_2(activity);
        }
        this.drawerLayout = drawerLayout;
        this.openDescRes = R.string.open;
        this.closeDescRes = R.string.close;
        this.drawerArrowDrawable2 = new ArrowDrawable(this.delegate.getThemedContext());
        this.drawerArrowDrawable = this.delegate.getThemeUpIndicator();
    }

    public final void setActionBarUpIndicator(Drawable drawable, int contentDescRes) {
        // The warning is logged at most once per helper, and the indicator is still set when
        // navigation is not visible.
        if (!warnedAboutMissingIndicator && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            warnedAboutMissingIndicator = true;
        }
        delegate.setActionBarUpIndicator(drawable, contentDescRes);
    }

    public final void setHomeAsUpIndicator(int resId) {
        Drawable drawable = null;
        // A resId of 0 skips the lookup and falls back to the theme's up indicator.
        if (resId != 0) {
            drawable = drawerLayout.getResources().getDrawable(resId);
        }
        if (drawable == null) {
            drawerArrowDrawable = delegate.getThemeUpIndicator();
            hasCustomUpIndicator = false;
        } else {
            drawerArrowDrawable = drawable;
            hasCustomUpIndicator = true;
        }
        // While animateIcon is set, only the stored drawable changes and the arrow stays in the
        // action bar; the new indicator is applied immediately only when animation is off.
        if (!animateIcon) {
            setActionBarUpIndicator(drawerArrowDrawable, 0);
        }
    }

    /**
     * The position runs from 0 to 1. For example, 0.5 only updates progress, while exactly 0 or 1
     * also sets flipped, with 1 giving true. invalidateSelf runs only when a value actually
     * changes, so repeating the same position causes no redraw.
     */
    public final void setPosition(float position) {
        ArrowDrawable arrow = drawerArrowDrawable2;
        // The arrow is only flipped when the drawer is fully open or fully closed.
        if (position == 1.0F || position == 0.0F) {
            boolean flipped = position == 1.0F;
            if (arrow.flipped != flipped) {
                arrow.flipped = flipped;
                arrow.invalidateSelf();
            }
        }
        if (arrow.progress != position) {
            arrow.progress = position;
            arrow.invalidateSelf();
        }
    }

    public final void syncState() {
        // When m() is true, the position becomes 1 and the close description is used; when false,
        // the position becomes 0 and the open description is used.
        setPosition(drawerLayout.m() ? 1.0F : 0.0F);
        if (animateIcon) {
            int descRes = drawerLayout.m() ? closeDescRes : openDescRes;
            setActionBarUpIndicator(drawerArrowDrawable2, descRes);
        }
    }
}

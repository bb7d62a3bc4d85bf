/*
 * Drives the action bar's drawer indicator from DrawerLayout events. Slide offsets become arrow
 * progress, and open and close events swap the content description. syncState derives both from
 * the drawer's current state and should run whenever that state may have changed without an event.
 * Every action bar change goes through the activity's ActionBarDrawerToggle.Delegate. The
 * animateIcon flag decides whether the arrow drawable or the stored up indicator is shown.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.MainActivity;

/**
 * Keeps the arrow drawable and the up indicator's content description in step with
 * drawerLayout.isDrawerOpen().
 */
public final class DrawerToggleHelper implements DrawerLayout.DrawerListener {

    public final MainActivity activity;
    /**
     * True while the arrow is the indicator; it gates the description updates in syncState,
     * onDrawerOpened and onDrawerClosed, and it stops setHomeAsUpIndicator(int) from pushing its
     * drawable.
     */
    public boolean animateIcon;
    public final int closeDescRes;
    public final ActionBarDrawerToggle.Delegate delegate;
    public final DrawerLayout drawerLayout;
    public Drawable upIndicator;
    public final DrawerArrowDrawable arrowDrawable;
    public boolean hasCustomUpIndicator;
    public final int openDescRes;
    /**
     * Starts true and is not set anywhere else in this class; when false, onDrawerSlide keeps the
     * arrow at position 0 whatever the offset.
     */
    public boolean useDrawerArrowDrawable;
    /**
     * Ensures the hidden-navigation warning is logged at most once per instance.
     */
    public boolean warnedAboutMissingIndicator;

    public DrawerToggleHelper(MainActivity activity, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.useDrawerArrowDrawable = true;
        this.animateIcon = true;
        this.warnedAboutMissingIndicator = false;
        // MainActivity, an AppCompatActivity, supplies its own delegate.
        this.delegate = activity.getDrawerToggleDelegate();
        this.drawerLayout = drawerLayout;
        this.openDescRes = R.string.open;
        this.closeDescRes = R.string.close;
        this.arrowDrawable = new DrawerArrowDrawable(this.delegate.getActionBarThemedContext());
        // The starting indicator is the theme's one, with hasCustomUpIndicator left false until a
        // drawable resource is set.
        this.upIndicator = this.delegate.getThemeUpIndicator();
    }

    public final void setActionBarUpIndicator(Drawable drawable, int contentDescRes) {
        // The visibility check repeats on every call until it first fails; after that single
        // warning the flag skips it.
        if (!warnedAboutMissingIndicator && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            warnedAboutMissingIndicator = true;
        }
        delegate.setActionBarUpIndicator(drawable, contentDescRes);
    }

    public final void setHomeAsUpIndicator(int resId) {
        Drawable drawable = null;
        // A resource id of 0 means no custom drawable, so the branch below restores the theme
        // indicator and clears the custom flag.
        if (resId != 0) {
            drawable = drawerLayout.getResources().getDrawable(resId);
        }
        if (drawable == null) {
            upIndicator = delegate.getThemeUpIndicator();
            hasCustomUpIndicator = false;
        } else {
            upIndicator = drawable;
            hasCustomUpIndicator = true;
        }
        // While the arrow is active the new indicator is only stored; it reaches the action bar
        // here only when the arrow is off, with 0 passed as the description resource.
        if (!animateIcon) {
            setActionBarUpIndicator(upIndicator, 0);
        }
    }

    public final void setPosition(float position) {
        DrawerArrowDrawable arrow = arrowDrawable;
        // The arrow is only flipped when the drawer is fully open or fully closed.
        if (position == 1.0F || position == 0.0F) {
            boolean flipped = position == 1.0F;
            arrow.setVerticalMirror(flipped);
        }
        // Progress is set on every call, including mid-slide values such as 0.4, while the mirror
        // flag keeps whatever the last endpoint set.
        arrow.setProgress(position);
    }

    public final void syncState() {
        // When the drawer is open, the position becomes 1 and the close description is used; when
        // closed, the position becomes 0 and the open description is used.
        setPosition(drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
        if (animateIcon) {
            int descRes = drawerLayout.isDrawerOpen(GravityCompat.START) ? closeDescRes : openDescRes;
            setActionBarUpIndicator(arrowDrawable, descRes);
        }
    }

    public final boolean getDrawerIndicatorEnabled() {
        return animateIcon;
    }

    /** Switches between the arrow (true) and the home-as-up indicator (false). */
    public final void setDrawerIndicatorEnabled(boolean enabled) {
        animateIcon = enabled;
    }

    public final Drawable getHomeAsUpIndicator() {
        return upIndicator;
    }

    public final void setHomeAsUpIndicator(Drawable indicator) {
        upIndicator = indicator;
    }

    public final boolean getCustomIndicatorEnabled() {
        return hasCustomUpIndicator;
    }

    public final void setCustomIndicatorEnabled(boolean enabled) {
        hasCustomUpIndicator = enabled;
    }

    public final void setIndicatorResource(int resId) {
        setHomeAsUpIndicator(resId);
    }

    public final ActionBarDrawerToggle.Delegate getActivityDelegate() {
        return delegate;
    }

    @Override
    public final void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // The offset is clamped to 0..1: an overshoot of 1.2 becomes 1.0 and flips the arrow, and
        // -0.1 becomes 0.0.
        setPosition(useDrawerArrowDrawable ? Math.min(1.0F, Math.max(0.0F, slideOffset)) : 0.0F);
    }

    @Override
    public final void onDrawerOpened(@NonNull View drawerView) {
        setPosition(1.0F);
        if (animateIcon) {
            // Once open, the button closes the drawer, so the close description applies; the
            // drawable itself is not replaced here.
            delegate.setActionBarDescription(closeDescRes);
        }
    }

    @Override
    public final void onDrawerClosed(@NonNull View drawerView) {
        setPosition(0.0F);
        if (animateIcon) {
            delegate.setActionBarDescription(openDescRes);
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}

// Stand-in for nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle (DuoNavigationDrawer,
// served by no registry): the toolbar's navigation button opens and closes the DuoDrawerLayout,
// and as the drawer's listener the toggle turns its hamburger icon into an arrow and back.
package nl.psdcompany.duonavigationdrawer.widgets;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class DuoDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity activity;
    private final DuoDrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final DrawerArrowDrawable icon;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public DuoDrawerToggle(Activity activity, DuoDrawerLayout drawerLayout, Toolbar toolbar,
            @StringRes int openDrawerContentDescRes, @StringRes int closeDrawerContentDescRes) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        this.icon = new DrawerArrowDrawable(toolbar.getContext());
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer();
            } else {
                drawerLayout.openDrawer();
            }
        });
    }

    /** Shows the icon and description for the drawer's present state. */
    public void syncState() {
        setPosition(drawerLayout.isDrawerOpen(Gravity.START) ? 1f : 0f);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        icon.setProgress(slideOffset);
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        setPosition(1f);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        setPosition(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    private void setPosition(float position) {
        icon.setProgress(position);
        // The button's description tells what a tap does next.
        toolbar.setNavigationContentDescription(position == 1f ? closeDrawerContentDescRes : openDrawerContentDescRes);
    }
}

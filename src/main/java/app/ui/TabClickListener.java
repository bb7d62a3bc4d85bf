package app.ui;

import android.view.View;

import com.google.android.gms.internal.ads.s60;
import com.sellerel.android.webcamapplication.activities.EarthCameraActivity;

import config.AppConfig;
import helpers.ActivityActionHelper;

/**
 * Click listener for one of five tab buttons. Any id outside 0 to 3 falls to the default branch
 * and selects tab 4, the last page of the five-page TabsPagerAdapter.
 */
public final class TabClickListener implements View.OnClickListener {

    public final int id;
    public final EarthCameraActivity activity;
    public final s60 holder;

    public TabClickListener(EarthCameraActivity activity, s60 holder, int id) {
        this.id = id;
        this.activity = activity;
        this.holder = holder;
    }

    // Each tab button runs the helper's action first, which then switches the pager to that tab.
    @Override
    public final void onClick(View view) {
        // The page is not changed here. Only the SelectTabAction handed to ActivityActionHelper,
        // together with AppConfig.actionOption, moves the pager, and only if the helper invokes
        // it.
        switch (id) {
            case 0:
                ActivityActionHelper.getInstance().runAction(activity, AppConfig.actionOption, new SelectTabAction(holder, 0));
                return;
            case 1:
                ActivityActionHelper.getInstance().runAction(activity, AppConfig.actionOption, new SelectTabAction(holder, 1));
                return;
            case 2:
                ActivityActionHelper.getInstance().runAction(activity, AppConfig.actionOption, new SelectTabAction(holder, 2));
                return;
            case 3:
                ActivityActionHelper.getInstance().runAction(activity, AppConfig.actionOption, new SelectTabAction(holder, 3));
                return;
            default:
                ActivityActionHelper.getInstance().runAction(activity, AppConfig.actionOption, new SelectTabAction(holder, 4));
                return;
        }
    }
}

/*
 * Handles clicks in a popup menu on MainActivity. The privacy_settings item opens the privacy
 * options form, and ConsentFormListener kind 1 handles that form's dismissal.
 */
package app.ui;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.MainActivity;

import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public PrivacyMenuItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity mainActivity = activity;
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == R.id.privacy_settings) {
            ConsentFormListener consentFormListener = new ConsentFormListener(mainActivity, 1);
            UserMessagingPlatform.showPrivacyOptionsForm(mainActivity, consentFormListener);
        }
        // Returns true for every item, so the click counts as handled even when no id matches
        // here.
        return true;
    }
}

/*
 * Checks the settings screen: the language and plan it shows, where each row leads, and the
 * premium and landscape layouts. Values come from AppPreferences set before the activity is built.
 * Each click is checked through the next intent the shadow activity started or through the latest
 * dialog. The link rows open home with extra_open_tab "2", the tab whose title HomeTest expects to
 * read AI Filters.
 */
package com.sellerel.android.webcamapplication.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.HomeActivity;
import com.sellerel.android.webcamapplication.activities.SettingActivity;
import com.sellerel.android.webcamapplication.preferences.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsLanguageAndPlanAndItsRowsOpenTheirScreens() {
        // Set before the activity is built so the screen reads it during setup.
        AppPreferences.INSTANCE.setLANGUAGE("Deutsch");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Deutsch", text(settings, R.id.languageText));
        assertEquals("Free plan", text(settings, R.id.planStatusText));
        // A free user sees the plan as Free plan, together with the upgrade row.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.upgradeRow).getVisibility());

        settings.findViewById(R.id.firstOptionRow).performClick();
        // The language screen is matched by class name only.
        assertEquals("com.sellerel.android.webcamapplication.activities.SelectLanguageActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.secondOptionRow).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(2f);
        // With a 2-star rating the rate text is hidden; the feedback text then starts an
        // ACTION_SENDTO intent.
        assertEquals(View.GONE, rating.findViewById(R.id.rateText).getVisibility());
        rating.findViewById(R.id.feedbackText).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(settings).getNextStartedActivity().getAction());

        settings.findViewById(R.id.fourthOptionRow).performClick();
        // Only part of the link's data is checked, so the rest of it may change.
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().contains("developer"));

        settings.findViewById(R.id.secondLinkText).performClick();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The link opens home on tab "2".
        assertEquals("2", home.getStringExtra("extra_open_tab"));
    }

    @Test
    public void premiumUsersSeeNoUpgradeRow() {
        AppPreferences.INSTANCE.setPremium(true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // For premium users the upgrade row is gone.
        assertEquals(View.GONE, settings.findViewById(R.id.upgradeRow).getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapePremiumUsersGetTheTwinRowsWhichDoTheSame() {
        AppPreferences.INSTANCE.setPremium(true);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // In landscape, a premium user gets a separate scroll view while the portrait one is
        // hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.scrollView).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.premiumScrollViewLand).getVisibility());

        settings.findViewById(R.id.secondLinkTextLand).performClick();
        // Its twin link opens the same tab as the portrait one.
        assertEquals("2", shadowOf(settings).getNextStartedActivity().getStringExtra("extra_open_tab"));
    }
}

/*
 * Checks how the premium screen reacts to the weekly price published through WeeklyPriceHolder.
 * The activity is built with no price; then a price is set and the main looper idled so the screen
 * can pick up the change. A price containing the word free, whether capitalised or not, switches
 * the button to a free trial. It also shows the trial info and shows the price without that word.
 */
package com.sellerel.android.webcamapplication.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.PremiumActivity;
import com.sellerel.android.webcamapplication.prices.WeeklyPriceHolder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void noPrice() {
        // The holder is a singleton that outlives each activity, so the price is emptied after
        // every test to keep the next one from starting with it.
        WeeklyPriceHolder.INSTANCE.setPrice("");
    }

    private static String text(PremiumActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNoPriceUntilAFreeTrialPriceArrivesAndCloses() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Continue", text(activity, R.id.btnContinue));
        // With an empty price, the price text is empty and the trial info is hidden.
        assertEquals("", text(activity, R.id.tvPrice));
        assertEquals(View.GONE, activity.findViewById(R.id.tvTrialInfo).getVisibility());

        WeeklyPriceHolder.INSTANCE.setPrice("Free $1.99");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Start Free Trial", text(activity, R.id.btnContinue));
        // Worked example: "Free $1.99" is shown as "$1.99", with the word and the space after it
        // removed.
        assertEquals("$1.99", text(activity, R.id.tvPrice));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvTrialInfo).getVisibility());
        Spanned terms = (Spanned) ((TextView) activity.findViewById(R.id.tvAcceptTerms)).getText();
        // The terms text must hold exactly one clickable span.
        assertEquals(1, terms.getSpans(0, terms.length(), ClickableSpan.class).length);

        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLowerCaseFreePriceAlsoOffersTheTrial() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        WeeklyPriceHolder.INSTANCE.setPrice("3 days free $1.99");
        shadowOf(Looper.getMainLooper()).idle();
        // Worked example: from "3 days free $1.99" only the word is removed, so the spaces on both
        // sides stay and the text reads "3 days  $1.99".
        assertEquals("3 days  $1.99", text(activity, R.id.tvPrice));
        assertEquals("Start Free Trial", text(activity, R.id.btnContinue));
    }
}

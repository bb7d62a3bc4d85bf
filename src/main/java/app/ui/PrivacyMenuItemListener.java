package app.ui;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.sellerel.android.webcamapplication.R;
import com.sellerel.android.webcamapplication.activities.MainActivity;

import app.webcam.state.d_2;
import app.webcam.state.e_2;
import l0.h1_2;

import o6.c1_2;
import o6.e0_2;
import o6.j_2;
import o6.l_2;
import o6.u0_2;
import o6.y0_2;
import u8.h0_2;

/**
 * Acts only on the privacy_settings item. Every click returns true, so the menu always treats the
 * event as consumed.
 */
public final class PrivacyMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public PrivacyMenuItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = activity;
        h0_2.j(mainActivity, "this$0");
        h0_2.j(menuItem, "menuItem");
        if (menuItem.getItemId() == R.id.privacy_settings) {
            // Kind 1 logs any form error and then schedules the delayed refresh on MainActivity.
            ConsentFormListener consentFormListener = new ConsentFormListener(mainActivity, 1);
            final o6.n_2 manager = (o6.n_2) ((u0_2) o6.c_2.e(mainActivity).f).a();
            e0_2.a();
            y0_2 consentInformation = (y0_2) ((u0_2) o6.c_2.e(mainActivity).l).a();
            // Each outcome reaches the listener through a posted l_2 carrying code 0 to 3, so the
            // callback runs later, not within this call.
            if (consentInformation == null) {
                e0_2.a.post(new l_2(consentFormListener, 0));
            } else if ((consentInformation.c.c.get() != null) ||
                    (consentInformation.b() == d_2.NOT_REQUIRED)) {
                if (consentInformation.b() == d_2.NOT_REQUIRED) {
                    e0_2.a.post(new l_2(consentFormListener, 2));
                } else {
                    final j_2 form = (j_2) manager.d.get();
                    if (form == null) {
                        e0_2.a.post(new l_2(consentFormListener, 3));
                    } else {
                        form.a(mainActivity, consentFormListener);
                        g.t0_2 formTask = new g.t0_2(26, manager);
                        manager.b.execute(formTask);
                    }
                }
            } else {
                // Code 1 is posted before the retry decision, so the listener hears it whether or
                // not a retry starts.
                e0_2.a.post(new l_2(consentFormListener, 1));
                boolean consentInfoUpdateCalled = false;
                synchronized (consentInformation.d) {
                    consentInfoUpdateCalled = consentInformation.f;
                }
                if (consentInfoUpdateCalled) {
                    boolean retryRequestInProgress = false;
                    synchronized (consentInformation.e) {
                        retryRequestInProgress = consentInformation.g;
                    }
                    // g is set before the retry is queued, so clicks during a running retry fall
                    // through to the warning instead.
                    if (!retryRequestInProgress) {
                        synchronized (consentInformation.e) {
                            consentInformation.g = true;
                        }
                        e_2 parameters = consentInformation.h;
                        o8.c_2 updateListener = new o8.c_2(25, consentInformation);
                        q9.c_2 errorListener = new q9.c_2(21, consentInformation);
                        c1_2 loader = consentInformation.b;
                        loader.getClass();
                        h1_2 retryTask = new h1_2(loader, mainActivity, parameters, updateListener, errorListener, 3, 0);
                        loader.c.execute(retryTask);
                        return true;
                    }
                }
                // These are re-read only for the log, so they may differ from the values that
                // chose the branch.
                boolean updateCalled = false;
                synchronized (consentInformation.d) {
                    updateCalled = consentInformation.f;
                }
                boolean retryInProgress = false;
                synchronized (consentInformation.e) {
                    retryInProgress = consentInformation.g;
                }
                Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled + ", retryRequestIsInProgress=" + retryInProgress);
            }
        }
        return true;
    }
}

/*
 * Runs one of the main screen's navigation choices as a Kotlin zero-argument function, usable
 * wherever a () -> Unit is expected. invoke hands every kind to startScreen and returns Unit.
 * startScreen builds an Intent for the chosen screen and starts it from the held MainActivity. For
 * the fallback kind, the target comes from mainActivity.pendingScreen when the action runs, not
 * when it is built, so that field must be set before the action is invoked.
 */
package app.ui;

import android.content.Intent;

import com.sellerel.android.webcamapplication.activities.EarthCameraActivity;
import com.sellerel.android.webcamapplication.activities.FamousPlacesActivity;
import com.sellerel.android.webcamapplication.activities.MainActivity;
import com.sellerel.android.webcamapplication.activities.MapActivity;
import com.sellerel.android.webcamapplication.activities.SelectLanguageActivity;
import com.sellerel.android.webcamapplication.activities.StreetViewsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 0 to 3 and 5 to 8 open fixed screens, with 5 to 8 repeating 0 to 3. Kind 4 opens language
 * selection, and any other value (9: after the main screen's interstitial) chooses by pendingScreen.
 */
public final class MainMenuNavigationAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Fixed at construction. A given kind always opens the same screen, except the fallback, whose
     * target can change from one run to the next.
     */
    public final int kind;
    public final MainActivity activity;

    public MainMenuNavigationAction(MainActivity mainActivity, int i) {
        // Arity 0 for Lambda, matching Function0's no-argument invoke.
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Unit invoke() {
        Unit value = Unit.INSTANCE;
        // Every branch makes the same call, so the result here never depends on kind. The whole
        // screen choice is made in startScreen.
        switch (this.kind) {
        case 0:
            startScreen();
            return value;
        case 1:
            startScreen();
            return value;
        case 2:
            startScreen();
            return value;
        case 3:
            startScreen();
            return value;
        case 4:
            startScreen();
            return value;
        case 5:
            startScreen();
            return value;
        case 6:
            startScreen();
            return value;
        case 7:
            startScreen();
            return value;
        case 8:
            startScreen();
            return value;
        default:
            startScreen();
            return value;
        }
    }

    /**
     * Can also be called directly. It starts nothing only in the fallback branch, when
     * pendingScreen is unmatched.
     */
    public final void startScreen() {
        int i = this.kind;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                mainActivity.startActivity(new Intent(mainActivity, EarthCameraActivity.class));
                return;
            case 1:
                mainActivity.startActivity(new Intent(mainActivity, MapActivity.class));
                return;
            case 2:
                mainActivity.startActivity(new Intent(mainActivity, StreetViewsActivity.class));
                return;
            case 3:
                mainActivity.startActivity(new Intent(mainActivity, FamousPlacesActivity.class));
                return;
            case 4:
                Intent intent = new Intent(mainActivity, SelectLanguageActivity.class);
                // The fallback branch sets the same extra for pendingScreen 4, so both routes open
                // the language screen the same way.
                intent.putExtra("isFromMainActivity", true);
                mainActivity.startActivity(intent);
                return;
            case 5:
                mainActivity.startActivity(new Intent(mainActivity, EarthCameraActivity.class));
                return;
            case 6:
                mainActivity.startActivity(new Intent(mainActivity, MapActivity.class));
                return;
            case 7:
                mainActivity.startActivity(new Intent(mainActivity, StreetViewsActivity.class));
                return;
            case 8:
                mainActivity.startActivity(new Intent(mainActivity, FamousPlacesActivity.class));
                return;
            default:
                Intent nextIntent;
                // Read at run time. Example: kind 9 with pendingScreen 2 opens
                // StreetViewsActivity, while pendingScreen 7 starts nothing.
                int pendingScreen = mainActivity.pendingScreen;
                // pendingScreen values 0 to 4 open the same screens as kinds 0 to 4. Any other value,
                // including a negative one, starts nothing.
                if (pendingScreen != 0) {
                    if (pendingScreen != 1) {
                        if (pendingScreen != 2) {
                            if (pendingScreen != 3) {
                                if (pendingScreen != 4) {
                                    return;
                                }
                                nextIntent = new Intent(mainActivity, SelectLanguageActivity.class);
                                nextIntent.putExtra("isFromMainActivity", true);
                            } else {
                                nextIntent = new Intent(mainActivity, FamousPlacesActivity.class);
                            }
                        } else {
                            nextIntent = new Intent(mainActivity, StreetViewsActivity.class);
                        }
                    } else {
                        nextIntent = new Intent(mainActivity, MapActivity.class);
                    }
                } else {
                    nextIntent = new Intent(mainActivity, EarthCameraActivity.class);
                }
                mainActivity.startActivity(nextIntent);
        }
    }
}

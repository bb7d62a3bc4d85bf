/*
 * Holds the settings screen's views as final fields, each set once by the constructor and never
 * replaced, so a binding stays tied to the one layout instance it was built from. Most rows and
 * link texts come in a portrait field and a landscape twin ending in Land; the two are separate
 * views, so any change made to one, such as a click listener or a text, has to be made to its twin
 * as well. getRoot gives the top-level view that the screen shows.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of the settings layout; the {@code *Land} views exist only in landscape and may be null. */
public final class SettingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ConstraintLayout firstOptionRow;
    /**
     * Only the Land fields carry the null caveat, so code that touches them needs a null check
     * while their portrait twins are used directly.
     */
    public final ConstraintLayout firstOptionRowLand;
    public final ConstraintLayout secondOptionRow;
    public final ConstraintLayout secondOptionRowLand;
    public final ConstraintLayout thirdOptionRow;
    public final ConstraintLayout thirdOptionRowLand;
    public final ConstraintLayout fourthOptionRow;
    public final ConstraintLayout fourthOptionRowLand;
    /**
     * upgradeRow has no Land twin; its landscape counterpart is the differently typed
     * upgradePanelLand.
     */
    public final ConstraintLayout upgradeRow;
    /**
     * The pairs are not fully symmetric: fifthOptionRow has no Land field and sixthOptionRowLand
     * no portrait one, so code that walks rows in pairs must handle these two on their own.
     */
    public final ConstraintLayout fifthOptionRow;
    public final ConstraintLayout sixthOptionRowLand;
    public final LinearLayout upgradePanelLand;
    public final MaterialButton actionButton;
    public final NestedScrollView scrollView;
    public final NestedScrollView premiumScrollViewLand;
    public final TextView languageText;
    public final TextView languageTextLand;
    public final TextView firstLinkText;
    public final TextView firstLinkTextLand;
    public final TextView secondLinkText;
    public final TextView secondLinkTextLand;
    public final TextView thirdLinkText;
    public final TextView thirdLinkTextLand;
    public final TextView fourthLinkText;
    public final TextView fourthLinkTextLand;
    public final TextView fifthLinkText;
    public final TextView fifthLinkTextLand;
    /**
     * planStatusText has no landscape twin, so a plan name written here shows only through this
     * one view.
     */
    public final TextView planStatusText;

    /**
     * The thirty parameters are positional and many share a type, so swapping two arguments of the
     * same type compiles and silently binds the wrong view; keep the argument order in step with
     * the field order.
     */
    public SettingBinding(ConstraintLayout root, ImageView backButton, ConstraintLayout firstOptionRow,
            ConstraintLayout firstOptionRowLand, ConstraintLayout secondOptionRow,
            ConstraintLayout secondOptionRowLand, ConstraintLayout thirdOptionRow,
            ConstraintLayout thirdOptionRowLand, ConstraintLayout fourthOptionRow,
            ConstraintLayout fourthOptionRowLand, ConstraintLayout upgradeRow,
            ConstraintLayout fifthOptionRow, ConstraintLayout sixthOptionRowLand,
            LinearLayout upgradePanelLand, MaterialButton actionButton, NestedScrollView scrollView,
            NestedScrollView premiumScrollViewLand, TextView languageText, TextView languageTextLand,
            TextView firstLinkText, TextView firstLinkTextLand, TextView secondLinkText,
            TextView secondLinkTextLand, TextView thirdLinkText, TextView thirdLinkTextLand,
            TextView fourthLinkText, TextView fourthLinkTextLand, TextView fifthLinkText,
            TextView fifthLinkTextLand, TextView planStatusText) {
        this.root = root;
        this.backButton = backButton;
        this.firstOptionRow = firstOptionRow;
        this.firstOptionRowLand = firstOptionRowLand;
        this.secondOptionRow = secondOptionRow;
        this.secondOptionRowLand = secondOptionRowLand;
        this.thirdOptionRow = thirdOptionRow;
        this.thirdOptionRowLand = thirdOptionRowLand;
        this.fourthOptionRow = fourthOptionRow;
        this.fourthOptionRowLand = fourthOptionRowLand;
        this.upgradeRow = upgradeRow;
        this.fifthOptionRow = fifthOptionRow;
        this.sixthOptionRowLand = sixthOptionRowLand;
        this.upgradePanelLand = upgradePanelLand;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.premiumScrollViewLand = premiumScrollViewLand;
        this.languageText = languageText;
        this.languageTextLand = languageTextLand;
        this.firstLinkText = firstLinkText;
        this.firstLinkTextLand = firstLinkTextLand;
        this.secondLinkText = secondLinkText;
        this.secondLinkTextLand = secondLinkTextLand;
        this.thirdLinkText = thirdLinkText;
        this.thirdLinkTextLand = thirdLinkTextLand;
        this.fourthLinkText = fourthLinkText;
        this.fourthLinkTextLand = fourthLinkTextLand;
        this.fifthLinkText = fifthLinkText;
        this.fifthLinkTextLand = fifthLinkTextLand;
        this.planStatusText = planStatusText;
    }

    /**
     * ViewBinding requires this accessor; it returns the same root that was passed in, not a copy.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

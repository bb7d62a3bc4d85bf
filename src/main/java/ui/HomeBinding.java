/*
 * Holds the home screen's views as final fields, set once by the constructor. HomeClickListener
 * reads bottomCard's visibility from it to decide between hiding and showing the card, and gets
 * the tab text views to switch fragments. HomeEndAction finds the top bar, bottom card and
 * exit-fullscreen button by id instead of through this binding.
 */
package ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of {@code activity_home}, built by HomeActivity from its lookups. */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    /**
     * Its visibility is the toggle state: VISIBLE makes the tab action button hide the card, and
     * anything else makes it show the card again.
     */
    public final MaterialCardView bottomCard;
    public final TextView tabRecorder;
    public final ImageView tabActionButton;
    public final ImageView exitFullscreenButton;
    public final TextView tabFilters;
    public final ImageView settingsButton;
    public final TextView tabCamera;
    public final TextView premiumButton;
    public final ImageView actionButton;
    public final ConstraintLayout topBar;
    public final FrameLayout fragmentContainer;

    /**
     * The thirteen views are positional, and several TextView and ImageView parameters sit side by
     * side, so a swapped argument compiles but binds the wrong view.
     */
    public HomeBinding(ConstraintLayout root, TextView titleText, MaterialCardView bottomCard, TextView tabRecorder,
            ImageView tabActionButton, ImageView exitFullscreenButton, TextView tabFilters, ImageView settingsButton,
            TextView tabCamera, TextView premiumButton, ImageView actionButton, ConstraintLayout topBar,
            FrameLayout fragmentContainer) {
        this.root = root;
        this.titleText = titleText;
        this.bottomCard = bottomCard;
        this.tabRecorder = tabRecorder;
        this.tabActionButton = tabActionButton;
        this.exitFullscreenButton = exitFullscreenButton;
        this.tabFilters = tabFilters;
        this.settingsButton = settingsButton;
        this.tabCamera = tabCamera;
        this.premiumButton = premiumButton;
        this.actionButton = actionButton;
        this.topBar = topBar;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Returns the root passed to the constructor, as the ViewBinding contract asks.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

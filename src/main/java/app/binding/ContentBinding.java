/*
 * Holds the main content views of the drawer screen as final references set once by the
 * constructor. The class has no logic, and code reaches each view through ActivityBinding.content.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

/** The views of drawer_layout's main content (activityMain) that MainActivity and its listeners use. */
public final class ContentBinding {
    public final FrameLayout adaptiveBannerAdContainer;
    public final FrameLayout adsContainer;
    public final RecyclerView continentsRV;
    public final MaterialCardView earthMap;
    public final MaterialCardView famousPlaces;
    public final ConstraintLayout hdVideos;
    public final MaterialCardView liveEarthCams;
    public final ImageView menu;
    public final ImageView privacySettings;
    public final ConstraintLayout spaceVideos;
    public final MaterialCardView streetView;

    /**
     * The parameters follow the field order, and several share a type (two FrameLayouts, two
     * ConstraintLayouts, four MaterialCardViews, two ImageViews). Swapping two arguments of the
     * same type still compiles but binds the wrong view.
     */
    public ContentBinding(FrameLayout adaptiveBannerAdContainer, FrameLayout adsContainer,
            RecyclerView continentsRV, MaterialCardView earthMap, MaterialCardView famousPlaces,
            ConstraintLayout hdVideos, MaterialCardView liveEarthCams, ImageView menu,
            ImageView privacySettings, ConstraintLayout spaceVideos, MaterialCardView streetView) {
        this.adaptiveBannerAdContainer = adaptiveBannerAdContainer;
        this.adsContainer = adsContainer;
        this.continentsRV = continentsRV;
        this.earthMap = earthMap;
        this.famousPlaces = famousPlaces;
        this.hdVideos = hdVideos;
        this.liveEarthCams = liveEarthCams;
        this.menu = menu;
        this.privacySettings = privacySettings;
        this.spaceVideos = spaceVideos;
        this.streetView = streetView;
    }
}

package com.sellerel.android.webcamapplication.activities

import com.google.android.gms.maps.MapView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * Records the lifecycle calls a screen forwards to its MapView (the map itself needs Google Play
 * services). Use with @Config(shadows = [RecordingMapView::class],
 * instrumentedPackages = ["com.google.android.gms.maps"]).
 */
@Implements(MapView::class)
class RecordingMapView : ShadowViewGroup() {
    val calls = mutableListOf<String>()

    @Implementation fun onStart() { calls += "start" }
    @Implementation fun onResume() { calls += "resume" }
    @Implementation fun onPause() { calls += "pause" }
    @Implementation fun onStop() { calls += "stop" }
    @Implementation fun onDestroy() { calls += "destroy" }
}

/*
 * Opens BrowserActivity from WebcamViewActivity on each click. It passes the coordinates fixed at
 * construction as double extras under "latitude" and "longitude".
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sellerel.android.webcamapplication.activities.BrowserActivity;
import com.sellerel.android.webcamapplication.activities.WebcamViewActivity;


public final class LocationClickListener implements View.OnClickListener {
    public final WebcamViewActivity activity;
    public final double latitude;
    public final double longitude;

    public LocationClickListener(WebcamViewActivity webcamViewActivity, double latitude, double longitude) {
        this.activity = webcamViewActivity;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onClick(View v) {
        WebcamViewActivity webcamViewActivity = activity;
        // The receiving screen must read both keys as doubles. Each click sends another start
        // request with the same values.
        Intent intent = new Intent(webcamViewActivity, BrowserActivity.class)
                .putExtra("latitude", latitude)
                .putExtra("longitude", longitude);
        webcamViewActivity.startActivity(intent);
    }
}

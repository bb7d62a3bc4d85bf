/*
 * Reads the bundled webcam_coordinates.csv through CSVReader and checks that the header row is
 * left out: 16 data rows, the first with 48.8584 and 2.2945 in its first two columns. It also
 * checks the app name resource.
 */
package com.sellerel.android.webcamapplication;

import static org.junit.Assert.assertEquals;

import com.sellerel.android.webcamapplication.utils.CSVReader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoordinatesAssetTest {

    @Test
    public void readsTheShippedCoordinatesWithoutTheHeader() throws Exception {
        List<String[]> rows = new CSVReader(RuntimeEnvironment.getApplication(), "webcam_coordinates.csv").readCSV();
        // If the header were kept as a row, row 0 would hold the header and the value checks below
        // would fail.
        assertEquals(16, rows.size());
        assertEquals("48.8584", rows.get(0)[0]);
        assertEquals("2.2945", rows.get(0)[1]);
        assertEquals("Earth Webcams", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}

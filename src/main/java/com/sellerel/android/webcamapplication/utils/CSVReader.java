/*
 * Reads a CSV file from the app's assets into a list of string arrays, one array per line after
 * the first, by splitting each line on commas.
 */
package com.sellerel.android.webcamapplication.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CSVReader {
    private Context context;
    private String fileName;
    private List<String[]> rows = new ArrayList<>();

    public CSVReader(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * Opens the asset again on every call, so each call rereads the file. A file with only a
     * header, or an empty file, yields an empty list. String.split drops trailing empty fields, so
     * "a,,b" gives three fields but "a,b," gives two.
     */
    public List<String[]> readCSV() throws IOException {
        // Each call returns this reading's rows alone.
        rows = new ArrayList<>();

        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open(fileName);

        InputStreamReader isr = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(isr);
        String line;

        // Skip the header line
        reader.readLine();


        while ((line = reader.readLine()) != null) {
            String[] row = line.split(",");
            rows.add(row);
        }
        reader.close();

        return rows;
    }
}

package com.sellerel.android.webcamapplication.webcams;

import java.util.List;

/**
 * The Windy webcams API v2 list answer, read by Gson: { "result": { "webcams": [ ... ] } }.
 */
public class Cams {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Webcam> webcams;

        public List<Webcam> getWebcams() {
            return webcams;
        }
    }
}

/*
 * Listener that receives a LoadResult through onLoaded and returns nothing.
 */
package app.webcam.state;

import loading.LoadResult;

public interface LoadListener {
    void onLoaded(LoadResult result);
}

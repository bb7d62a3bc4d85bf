/*
 * Callback that receives a CallbackResult through onResult and returns nothing.
 */
package app.webcam.state;

import results.CallbackResult;

public interface ResultCallback {
    void onResult(CallbackResult result);
}

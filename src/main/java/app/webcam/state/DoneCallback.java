/*
 * Callback that receives a CallbackResult through onDone and returns nothing.
 */
package app.webcam.state;

import results.CallbackResult;

public interface DoneCallback {
    void onDone(CallbackResult result);
}

/*
 * Callback with no arguments and no result, invoked through run().
 */
package app.webcam.state;

public interface Action {
    void run();
}

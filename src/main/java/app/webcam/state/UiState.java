/*
 * Holds final enabled, message and data fields, built only by copying another UiState, whose
 * message and data references are shared.
 */
package app.webcam.state;

import statedata.StateData;

public final class UiState {
    public final boolean enabled;
    public final String message;
    public final StateData data;

    public UiState(UiState src) {
        this.enabled = src.enabled;
        this.message = src.message;
        this.data = src.data;
    }
}

package compat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.GeneratedComponentBaseActivity;

/**
 * Injects a GeneratedComponentBaseActivity's fields once its context is available (before its
 * onCreate body runs). kind is the activity's id plus 1.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final GeneratedComponentBaseActivity activity;
    public final int kind;

    public ContextAvailableListener(GeneratedComponentBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}

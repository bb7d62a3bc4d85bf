// Part of the Audience Network stand-ins (audience-network-sdk, served by no registry): answers a
// load through the listener's own failure callback, posted to the main looper as the SDK
// answers, so callers see the same order of events.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static void answer(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
    }
}

// Stand-in for OneSignal's com.onesignal.OneSignal (OneSignal SDK, served by no registry). Push
// messaging through OneSignal is not rebuilt: the calls made are no-ops.
package com.onesignal;

public class OneSignal {
    private OneSignal() {
    }

    public static void removeExternalUserId() {
    }
}

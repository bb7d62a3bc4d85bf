// Stand-in for the User Messaging Platform's com.google.android.ump.ConsentForm
// (user-messaging-platform, served by no registry): only its dismissal listener is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

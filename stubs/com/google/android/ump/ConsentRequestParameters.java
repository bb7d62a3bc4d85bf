// Stand-in for the User Messaging Platform's com.google.android.ump.ConsentRequestParameters
// (user-messaging-platform, served by no registry).
package com.google.android.ump;

public class ConsentRequestParameters {
    ConsentRequestParameters(Builder builder) {
    }

    public static final class Builder {
        public Builder() {
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}

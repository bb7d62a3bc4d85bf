// Stand-in for the User Messaging Platform's com.google.android.ump.FormError
// (user-messaging-platform, served by no registry). The stand-in forms never fail, so none is
// ever made here.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

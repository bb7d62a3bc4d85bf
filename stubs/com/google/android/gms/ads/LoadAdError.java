// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (play-services-ads,
// served by no registry). The stand-in ads fail every load with "no fill" (code 3).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

/* Stand-in for the AdMob SDK's load error (see MobileAds). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** AdMob's code for a request that got no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}

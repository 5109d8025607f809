// Stand-in for Google's Mobile Ads SDK entry point: no ad service is reached from this build.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Accepts the call; the stand-in has nothing to start. */
    public static void initialize(Context context) {
    }
}

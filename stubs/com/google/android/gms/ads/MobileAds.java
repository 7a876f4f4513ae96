// Stand-in for Google's mobile ads SDK, which the registry doesn't serve: no network, no ad content.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
        // Nothing to set up: the stand-in serves no ads.
    }

}

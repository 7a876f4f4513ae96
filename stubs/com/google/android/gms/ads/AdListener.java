// Stand-in for Google's mobile ads SDK, which the registry doesn't serve: no network, no ad content.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

}

// Stand-in for Google's mobile ads SDK, which the registry doesn't serve: no network, no ad content.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }

    }

}

// Stand-in for Google Mobile Ads (play-services-ads, not served here): an ad request.
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}

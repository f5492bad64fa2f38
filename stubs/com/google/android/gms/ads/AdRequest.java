// Stand-in for the Google Mobile Ads SDK: an ad request holds nothing, as there is no ad server to
// send it to.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }

    }

}

// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialisation has nothing to set
// up, as no ad is ever served.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}

// Stand-in for Facebook Audience Network's Ad: the ad object a listener is told about.
package com.facebook.ads;

public interface Ad {
}

/*
 * Starts asynchronous Facebook Audience Network ad loads and lays out native ads once they arrive.
 * Each loading constructor creates an InterstitialAd or NativeAd for the given placement ID. It
 * passes itself and the ad to a listener object (InterstitialAdHandler, NativeAdHandler or
 * NativeAdBasicListener), which receives the SDK's load callbacks. bindNativeAd fills
 * native_ad_layout from a loaded NativeAd and stores the inflated view in the given instance's
 * adView. Every constructor records the calling class's simple name in className.
 */
package com.synevo.videorecovery.Class;

import tasks.ShowAdTask;

import app.ui.InterstitialAdHandler;
import app.ui.NativeAdHandler;
import app.ui.NativeAdBasicListener;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.synevo.videorecovery.R;

import java.util.ArrayList;

public class FacebookAds {


    /**
     * Simple name of the class passed as cls, e.g. MainActivity for MainActivity.class; it is set
     * by every constructor and fixed after that.
     */
    public final String className;
    /**
     * Null until bindNativeAd inflates the layout for this instance, and replaced on each bind.
     */
    public LinearLayout adView;
    /**
     * Static, so all instances share one interstitial reference; nothing in this class assigns it.
     */
    public static InterstitialAd interstitialAdc;

    // Only records the caller's class name; no ad is loaded here.
    public FacebookAds(String uniqueNameForLog, Context context, Class cls, String placementID, NativeAdLayout nativeAdLayout) {
        this.className = cls.getSimpleName();
    }

    /**
     * Expects an already loaded ad and inflates and adds views, so it belongs on the UI thread. It
     * unregisters any earlier binding first so that the ad is registered only with the new layout.
     */
    public static void bindNativeAd(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout, FacebookAds facebookAds) {
        nativeAd.unregisterView();
        // Inflated with attachToRoot false so that the root LinearLayout is returned; the next
        // line adds it to nativeAdLayout explicitly.
        facebookAds.adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(facebookAds.adView);
        LinearLayout linearLayout = facebookAds.adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        // The ad-choices container is emptied before the AdOptionsView goes in at index 0, so that
        // view is its only child.
        linearLayout.removeAllViews();
        linearLayout.addView(adOptionsView, 0);
        MediaView mediaView = facebookAds.adView.findViewById(R.id.native_ad_icon);
        TextView textView = facebookAds.adView.findViewById(R.id.native_ad_title);
        // native_ad_media holds the main media, while native_ad_icon is also a MediaView but is
        // passed as the icon view to registerViewForInteraction.
        MediaView mediaView2 = facebookAds.adView.findViewById(R.id.native_ad_media);
        TextView textView2 = facebookAds.adView.findViewById(R.id.native_ad_social_context);
        TextView textView3 = facebookAds.adView.findViewById(R.id.native_ad_body);
        TextView textView4 = facebookAds.adView.findViewById(R.id.native_ad_sponsored_label);
        Button button = facebookAds.adView.findViewById(R.id.native_ad_call_to_action);
        textView.setText(nativeAd.getAdvertiserName());
        textView3.setText(nativeAd.getAdBodyText());
        textView2.setText(nativeAd.getAdSocialContext());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an ad without a call to action hides the
        // button but keeps its space. The button text is still set.
        button.setVisibility(nativeAd.hasCallToAction() ? 0 : 4);
        button.setText(nativeAd.getAdCallToAction());
        textView4.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are clickable.
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(textView);
        arrayList.add(button);
        nativeAd.registerViewForInteraction(facebookAds.adView, mediaView2, mediaView, arrayList);
    }

    /**
     * Starts the load asynchronously; results arrive only through the supplied listener.
     */
    public void load(NativeAd nativeAd, NativeAdListener nativeAdListener) {
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    public FacebookAds(String uniqueNameForLog, Context context, Class cls, String placementID) {
        this.className = cls.getSimpleName();
        InterstitialAd interstitialAd = new InterstitialAd(context, placementID);
        InterstitialAdHandler interstitialAdHandler = new InterstitialAdHandler(this, interstitialAd);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdHandler).build());
    }

    public FacebookAds(Context context, Class cls, String placementID, NativeAdLayout nativeAdLayout, ScrollView scrollView) {
        this.className = cls.getSimpleName();
        NativeAd nativeAd = new NativeAd(context, placementID);
        load(nativeAd,new NativeAdHandler(this,nativeAd,scrollView,nativeAdLayout,context));
    }

    /**
     * Same as the ScrollView variant, except that it takes an ImageView and builds the load config
     * inline instead of going through load.
     */
    public FacebookAds(Context context, Class cls, String placementID, NativeAdLayout nativeAdLayout, ImageView imageView) {
        this.className = cls.getSimpleName();
        NativeAd nativeAd = new NativeAd(context, placementID);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdHandler(this,nativeAd,nativeAdLayout,imageView,context)).build());
    }

    public FacebookAds(Context context, Class cls, String placementID, NativeAdLayout nativeAdLayout) {
        this.className = cls.getSimpleName();
        NativeAd nativeAd = new NativeAd(context, placementID);
        load(nativeAd, new NativeAdBasicListener(context, nativeAd, nativeAdLayout, this));
    }

    /**
     * Posts a ShowAdTask with zero delay, so it runs on a later pass of the message loop rather
     * than inline. The no-argument Handler binds to the calling thread's Looper, so the caller's
     * thread needs one.
     */
    public static void showAdWithDelay() {
        new Handler().postDelayed(new ShowAdTask(1), 0L);
    }
}

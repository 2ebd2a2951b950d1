/*
 * Runs the onboarding screen: it logs an OnBoardScreen analytics event, types out the slider text
 * one character at a time, and hands the start button's clicks to ClickHandler. Ads load only when
 * the consent manager allows requests and the matching "ADS" preference is "1": a loaded
 * interstitial is kept in interstitialAd, and a native ad is requested through SliderListener
 * unless the landscape flag is set. onConfigurationChanged sets that flag and swaps the slide
 * image and the native ad template. On destroy, a typing animation still running is stopped and
 * the start button is shown.
 */
package com.synevo.videorecovery.Activity

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.WindowCompat
import callbacks.ClickHandler
import callbacks.InitListener
import callbacks.SliderListener
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.nitish.typewriterview.TypeWriterView
import com.synevo.videorecovery.Class.AppClass_
import com.synevo.videorecovery.Class.GoogleMobileAdsConsentManager
import com.synevo.videorecovery.R
import androidx.appcompat.app.AppCompatActivity

class SliderActivity : AppCompatActivity() {

    lateinit var type_slider:TypeWriterView
    lateinit var image_slide:ImageView
    lateinit var start_:Button
    private var interstitialAd: InterstitialAd? = null
    private val tag = "SliderActivity"
    /**
     * Set by onConfigurationChanged, true in landscape and false in portrait; onCreate reads it
     * before deciding on a native ad.
     */
    var value:Boolean =false

   companion object{
        const val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slider)


        if (Build.VERSION.SDK_INT >= 34) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )


            val windowInsetsController = window.insetsController
            if (windowInsetsController != null) {
                windowInsetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
                windowInsetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
            WindowCompat.setDecorFitsSystemWindows(window, true)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }

        val bundle = Bundle()
        bundle.putString("board", "1")
        AppClass_.mFirebaseAnalytics.logEvent("OnBoardScreen", bundle)
        image_slide=findViewById<ImageView>(R.id.image_slide)
        start_=findViewById(R.id.start_b)
        val sharedPreferences =getSharedPreferences("ADS", Context.MODE_PRIVATE)
        // Each ad type is on only when its value is exactly "1"; a missing key falls back to "0"
        // and turns it off.
        var admob_inter=sharedPreferences.getString("slider_admob_inter","0")

        val admob_native=sharedPreferences.getString("slider_admob_native","0")


        val mConsentManager: GoogleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(this)



                // Without consent the ads SDK is not initialized and no ad is requested; the
                // typing animation below runs either way.
                if (mConsentManager.canRequestAds()) {
                    MobileAds.initialize(this, InitListener(3))

                    if (admob_inter=="1"){
                        val adRequest = AdRequest.Builder().build()

                        // A successful load stores the ad, and a failed load clears the field so
                        // no earlier ad is kept.
                        InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
                            override fun onAdLoaded(ad: InterstitialAd) {

                                Log.d(tag, "Ad was loaded.")
                                this@SliderActivity.interstitialAd = ad
                            }

                            override fun onAdFailedToLoad(adError: LoadAdError) {

                                Log.d(tag, adError.message)
                                interstitialAd = null
                            }
                        })
                    }

                    if (admob_native=="1"){

                        // In landscape the image is kept and the native template hidden, so no
                        // native ad is requested.
                        if (value){
                            image_slide.visibility=View.VISIBLE
                            findViewById<TemplateView>(R.id.my_templates).visibility=View.GONE
                        }else {


                            // SliderListener is given this activity both here, as the native ad
                            // listener, and below, as the animation listener; the two are separate
                            // instances.
                            val builder = AdLoader.Builder(
                                this, "YOUR_NATIVE_AD_UNIT_ID"
                            )
                                .forNativeAd(SliderListener(this))


                            val adLoader = builder.build()
                            val adRequest = AdRequest.Builder().build()
                            adLoader.loadAd(adRequest)
                        }

                }


            }







        type_slider=findViewById(R.id.type_slider)

        // Delay and listener are set before animateText starts typing.
        type_slider.setCharacterDelay(70)
        type_slider.setOnAnimationChangeListener(SliderListener(this))

        type_slider.animateText(resources.getString(R.string.slidertxt))

        start_.setOnClickListener(ClickHandler(this, 1))



    }
   override fun onDestroy() {

        super.onDestroy()
       // Stop a running typing animation, show the full text and reveal the start button
       if (type_slider.isAnimationRunning) {
           type_slider.isAnimationRunning = false
           type_slider.mHandler.removeCallbacks(type_slider.characterAdder)
           type_slider.setText(type_slider.mText)

           val listener = type_slider.mAnimationChangeListener
           if (listener != null) {

               // The listener is cast to SliderListener to reach its activity's start button; a
               // listener of any other type would throw ClassCastException.
               val slider2: SliderActivity =(listener as SliderListener).activity
               val button: Button =slider2.start_
               button.visibility = View.VISIBLE


           }
       }
    }



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape shows the slide image and hides the native ad template at once; portrait only
        // clears the flag and changes no views.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                value=true
                image_slide=findViewById<ImageView>(R.id.image_slide)
                image_slide.visibility=View.VISIBLE
                findViewById<TemplateView>(R.id.my_templates).visibility=View.GONE

            }
            Configuration.ORIENTATION_PORTRAIT -> {
               value=false
            }
        }


    }

}

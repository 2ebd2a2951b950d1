/*
 * Shows a two-column grid of language names, turns the tapped name into a locale code, applies it
 * to the app's resources, saves it under "lang_btn" and moves on to the slider screen. onCreate
 * reads ad flags from the "ADS" preferences, and requests an interstitial and a native ad only
 * when consent allows and the matching flag is "1". The click handler calls changeLanguage, which
 * shows the interstitial if one has loaded and then finishes. The value field tracks landscape
 * orientation and decides whether the native template is hidden in favour of an image.
 */
package com.synevo.videorecovery.Activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.view.WindowCompat
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.callbacks.CallbackAdapter
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.synevo.videorecovery.Adapter.LangRecyclerViewAdapter
import com.synevo.videorecovery.Class.AppClass_
import com.synevo.videorecovery.Class.GoogleMobileAdsConsentManager
import com.synevo.videorecovery.R
import compat.InsetsControllerConfigurator
import insets.InsetsControllerStyler
import java.util.Locale

class LanguageActivity : BaseActivity() {
    private lateinit var gridLayoutManager: GridLayoutManager
    lateinit var recyclerView: RecyclerView
    private lateinit var recyclerAdapter: LangRecyclerViewAdapter
    var languageList: ArrayList<String> = ArrayList()
    /**
     * Null until the asynchronous load callback stores an ad, and set back to null if loading
     * fails; changeLanguage shows it only when it is non-null.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * True while in landscape; onCreate reads it to choose between showing the image and
     * requesting a native ad.
     */
    var value: Boolean = false
    lateinit var img_lang : ImageView

    private val logTag = "LanguageActivity"
    
    /**
     * Sets the default locale and this activity's resource configuration, starts SliderActivity,
     * shows the interstitial over this activity if it has loaded, then finishes. The context
     * argument is used only to build the Intent.
     */
    fun changeLanguage(context: Context, languageCode: String) {
        val configuration = resources.configuration
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        configuration.setLocale(locale)

        createConfigurationContext(configuration)
        // Updating the resources in place makes later getString calls in this process return text
        // in the chosen language.
        resources.updateConfiguration(configuration, resources.displayMetrics)

        // Start the slider screen with the new locale
        val intent = Intent(context, SliderActivity::class.java)
        startActivity(intent)
        // Because the ad loads asynchronously, a quick tap can arrive before it is ready, and
        // navigation then goes ahead with no ad.
        if (interstitialAd != null) {
            interstitialAd?.show(this)
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.")
        }
        // Finishing removes the picker from the back stack, so Back from the slider screen does
        // not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language)
        // Only API 34 and above get hardware acceleration, inset styling and transparent system
        // bars; older versions keep the window defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) { // Android 14 and above
            window.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
            val insetsController = window.insetsController
            if (insetsController != null) {
                InsetsControllerStyler.applyStyle(insetsController)
                InsetsControllerConfigurator.configure(insetsController)
            }
            WindowCompat.setDecorFitsSystemWindows(window, true)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }
        val bundle = Bundle()
        bundle.putString("lang", "1")
        // Logged on every onCreate, including recreation after a configuration change.
        AppClass_.mFirebaseAnalytics.logEvent("LanguageScreen",bundle)

        recyclerView = findViewById(R.id.recycler_lang)
        img_lang= findViewById(R.id.img_lang)
        // The ad flags are stored as strings, and a missing key defaults to "0", which turns that
        // ad off.
        val prefs = getSharedPreferences("ADS", Context.MODE_PRIVATE)
        getSharedPreferences("Langs_btn", Context.MODE_PRIVATE)
        val inter_ad = prefs.getString("lang_admob_inter", "0")
        val native_ad = prefs.getString("lang_admob_native", "0")
        // Nothing changes lang before the list is built, so the first branch below is the one
        // taken, with English fourth and Spanish last among the seven.
        var lang = "eng_to_spn"
        // Created or recreated in landscape, the flag starts true as onConfigurationChanged sets it.
        value = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // The !! throws a NullPointerException if getInstance returns null.
        val consentManager = GoogleMobileAdsConsentManager.getInstance(this)!!
        if (consentManager.canRequestAds()) {
            MobileAds.initialize(this) {}
            if(inter_ad!=null && inter_ad.equals("1")){
                var adRequest = AdRequest.Builder().build()
                // The request is asynchronous; the callback below writes the result into the
                // activity's interstitialAd field.
                InterstitialAd.load(this,"YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        Log.d(logTag.toString(), "Ad was loaded.")
                        this@LanguageActivity.interstitialAd = interstitialAd
                    }
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d(logTag.toString(), adError.message)
                        // Inside the callback this name refers to the activity field, so a failure
                        // clears any stored ad.
                        interstitialAd = null
                    }
                })
            }
            if(native_ad!=null && native_ad.equals("1")){
                // In landscape no native ad is requested; the image takes the template's place
                // instead.
                if(value){
                    img_lang.visibility=View.VISIBLE
                    val treatment: TemplateView = findViewById(R.id.my_template)
                    treatment.visibility = View.GONE
                }else{
                    val adLoader =
                        AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
                            .forNativeAd(CallbackAdapter(this, 4))
                            .build()

                    adLoader.loadAd(AdRequest.Builder().build())
                }
            }
        }

        // Both branches hold the same seven languages in different orders; Italian and Indonesian
        // are then added, for nine entries in all.
        languageList = ArrayList()
        if (lang.equals("eng_to_spn")) {
            languageList.add(getString(R.string.french))
            languageList.add(getString(R.string.german))
            languageList.add(getString(R.string.japanese))
            languageList.add(getString(R.string.english))
            languageList.add(getString(R.string.portuguese))
            languageList.add(getString(R.string.arabic))
            languageList.add(getString(R.string.spanish))
        } else {
            languageList.add(getString(R.string.french))
            languageList.add(getString(R.string.german))
            languageList.add(getString(R.string.japanese))
            languageList.add(getString(R.string.spanish))
            languageList.add(getString(R.string.portuguese))
            languageList.add(getString(R.string.arabic))
            languageList.add(getString(R.string.english))
        }
        languageList.add(getString(R.string.italian))
        languageList.add(getString(R.string.indonesian))

        // With two columns, nine entries fill five rows, and the last row holds one item.
        gridLayoutManager = GridLayoutManager(this, 2)
        recyclerView.layoutManager= gridLayoutManager

        recyclerAdapter = LangRecyclerViewAdapter(languageList)
        recyclerView.adapter = recyclerAdapter
        // Matching is exact and case-sensitive against the same string resources the list shows; a
        // name matching none of them leaves lang at its current value, which is then passed on
        // unchanged.
        recyclerAdapter.onItemClick = { language ->
            lang = if (language.equals(getString(R.string.english))) {
                "en"
            } else if (language.equals(getString(R.string.portuguese))) {
                "pt"
            } else if (language.equals(getString(R.string.french))) {
                "fr"
            } else if (language.equals(getString(R.string.german))) {
                "de"
            } else if (language.equals(getString(R.string.japanese))) {
                "ja"
            } else if (language.equals(getString(R.string.spanish))) {
                "es"
            } else if (language.equals(getString(R.string.arabic))) {
                "ar"
            } else if (language.equals(getString(R.string.italian))) {
                "it"
            } else if (language.equals(getString(R.string.indonesian))) {
                "in"
            } else {
                lang
            }
            changeLanguage(this, lang)
            val editor = getSharedPreferences("Langs_btn", Context.MODE_PRIVATE).edit()
            editor.putString("lang_btn", lang)
            editor.apply()

        }
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * Landscape hides the template and shows the image. Portrait only clears the flag; it does not
     * restore the template or request an ad.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape mode
                value = true
                // Looked up again so the reference matches the view currently in the layout.
                img_lang= findViewById(R.id.img_lang)
                img_lang.visibility=View.VISIBLE
                val treatment: TemplateView = findViewById(R.id.my_template)
                treatment.visibility = View.GONE
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                // Portrait mode
                value = false
            }
        }
    }
}

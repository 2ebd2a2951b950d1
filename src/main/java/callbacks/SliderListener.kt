package callbacks

import android.view.View
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.nitish.typewriterview.TypeWriterView
import com.synevo.videorecovery.Activity.SliderActivity
import com.synevo.videorecovery.R

/**
 * SliderActivity's listener. As the typing listener it gives the typing tick (and onDestroy) the
 * activity whose start button shows once the text is typed. As the native-ad listener it puts a
 * loaded ad in place of the slider image.
 */
class SliderListener(val activity: SliderActivity) : TypeWriterView.OnAnimationChangeListener,
    NativeAd.OnNativeAdLoadedListener {

    /**
     * The ad takes the place of the slider image, so the image is hidden before the template is
     * shown.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity.image_slide.visibility = View.GONE
        val templateView = activity.findViewById<TemplateView>(R.id.my_templates)
        templateView.visibility = View.VISIBLE
        // The default template style is used, with no colours or fonts set.
        val style = NativeTemplateStyle.Builder().build()
        templateView.setStyles(style)
        templateView.setNativeAd(nativeAd)
    }
}

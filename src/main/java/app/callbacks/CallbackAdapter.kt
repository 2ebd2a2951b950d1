/*
 * Routes callbacks from many unrelated interfaces (refresh, subtitle cues, session events, track
 * lists, native ads, consent, task continuations, deferred components, FLAC seeking, IME content
 * and player listeners) to one stored target object. Each method casts target to the type it
 * needs, and most also branch on KIND to pick among several target types. KIND and target are
 * fixed at construction and never change, so one instance serves exactly one routing. Some methods
 * ignore KIND and cast target to a single type.
 */
package app.callbacks

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.synevo.videorecovery.Activity.LanguageActivity
import com.synevo.videorecovery.Activity.List_Activity
import com.synevo.videorecovery.Class.Deldata.del_imageasyntask
import com.synevo.videorecovery.Class.GoogleMobileAdsConsentManager
import com.synevo.videorecovery.Fragment.Audio_Frag
import com.synevo.videorecovery.R

import androidx.media3.common.C
import androidx.media3.extractor.text.CueEncoder
import com.google.common.collect.ImmutableList
import compat.ContentHolder
import consentsdk.ConsentInfoUpdateFailureListener
import consent.ConsentFormResult
import extractor.SampleConsumer
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.common.MediaMetadata
import media.PlaybackInfo
import androidx.media3.common.PlaybackParameters
import media.PlayerListener
import androidx.media3.common.TrackGroup
import player.PlayerHandle
import receivecontent.ContentBuilder
import receivecontent.LegacyContentBuilder
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import seeking.TimeConverter
import sei.SeiReader
import subtitle.EncodedSample
import subtitle.SubtitleSampleQueue
import androidx.media3.extractor.text.CuesWithTiming
import tasks.TaskRecord
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import trackselection.TrackEntry
import trackselection.TrackEntryFactory
import transport.EventTransformer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Consumer

import java.util.concurrent.CountDownLatch

/**
 * target and KIND must match: every method casts target to the type its branch expects. A
 * mismatched pair is not caught at construction and throws ClassCastException on the first
 * callback that reaches the wrong branch.
 */
class CallbackAdapter(target: Any, KIND: Int) :
    TrackEntryFactory, SampleConsumer, NativeAd.OnNativeAdLoadedListener, ConsentInfoUpdateFailureListener, TimeConverter,
    InputConnectionCompat.OnCommitContentListener, Deferred.DeferredHandler<Any>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, SwipeRefreshLayout.OnRefreshListener,
    Consumer<Any>, EventTransformer, ListenerSet.Event<Any> {

    /**
     * The object each callback forwards to. The type it must have depends on both the interface
     * method called and KIND.
     */
    val target: Any

    // Selects which callback this instance forwards to.
    val KIND: Int

    /**
     * KIND 7 treats target as an existing del_imageasyntask and starts a new one built from its
     * fields plus the shared w_array. Any other KIND treats target as Audio_Frag. In both cases
     * the spinner is cleared right after the execute() call returns.
     */
    override fun onRefresh() {
        when (KIND) {
            7 -> {
                val task = target as del_imageasyntask
                del_imageasyntask(
                    task.activity,
                    task.statusText,
                    task.animationView,
                    task.path,
                    task.recyclerView,
                    task.swipeRefresh,
                    del_imageasyntask.w_array
                ).execute()
                task.swipeRefresh.isRefreshing = false
            }
            else -> {
                val frag = target as Audio_Frag
                // Only the fragment branch sets this static flag, and it does so before the new
                // task is created.
                del_imageasyntask.task1Finished = true
                del_imageasyntask(
                    frag.requireActivity(),
                    frag.img_datanot,
                    frag.animationView,
                    frag.selection,
                    Audio_Frag.recyclerView,
                    frag.swipeRefresh,
                    Audio_Frag.w_array
                ).execute()
                frag.swipeRefresh.isRefreshing = false
            }
        }
    }

    /**
     * value must be a CuesWithTiming. KIND 19 encodes the cues into a sample for the queue target.
     * Any other KIND appends the cues unchanged to an ImmutableList.Builder target.
     */
    override fun accept(value: Any) {
        val cues = value as CuesWithTiming
        when (KIND) {
            19 -> {
                val queue = target as SubtitleSampleQueue
                val startTimeUs = cues.startTimeUs
                val bytes = CueEncoder().encode(cues.cues, cues.durationUs)
                val sample = EncodedSample(startTimeUs, bytes)
                // The sample goes into pendingSamples whether or not it is written now.
                queue.pendingSamples.add(sample)
                val outputStartTimeUs = queue.outputStartTimeUs
                // C.TIME_UNSET marks an unset time; a cue still active at the output start
                // is written too.
                if (outputStartTimeUs == C.TIME_UNSET || cues.startTimeUs >= outputStartTimeUs || cues.startTimeUs + cues.durationUs > outputStartTimeUs) {
                    // Example: with an output start of 1,000,000 µs, a cue starting at 900,000 µs
                    // that lasts 200,000 µs ends at 1,100,000 µs and is written. The same cue
                    // lasting 50,000 µs ends at 950,000 µs and is only kept as pending.
                    queue.writeSample(sample)
                }
            }
            else -> (target as ImmutableList.Builder<CuesWithTiming>).add(cues)
        }
    }

    /**
     * Ignores KIND. The target is the logger, and the event is handed to the static encode method.
     */
    override fun apply(event: Any?): Any {
        return EventGDTLogger.encode(
            target as EventGDTLogger,
            event as SessionEvent
        )
    }

    /**
     * Ignores KIND. It passes the SEI payload and its timestamp to CeaUtil.consume, which writes
     * to the outputs held by the SeiReader target.
     */
    override fun enqueueSample(timeUs: Long, data: ParsableByteArray) {
        CeaUtil.consume(timeUs, data, (target as SeiReader).outputs)
    }

    /**
     * supports needs at least trackSet.length entries, one per track index. Entries are added in
     * track order.
     */
    override fun createTrackSources(
        groupIndex: Int,
        trackSet: TrackGroup,
        supports: IntArray
    ): ImmutableList<TrackEntry> {
        // The target is read as DefaultTrackSelector.Parameters and shared by every entry.
        // Example: a group of length 3 yields entries for indices 0, 1 and 2 with supports[0..2].
        // A group of length 0 yields an empty list.
        var builder = ImmutableList.builder<TrackEntry>()
        for (i in 0 until trackSet.length) {
            builder
                .add(TrackEntry(groupIndex, trackSet, i, target as DefaultTrackSelector.Parameters, supports[i]))
        }
        return builder.build()
    }

    /**
     * KIND 4 targets LanguageActivity: it hides the img_lang placeholder and shows the my_template
     * view. Any other KIND targets List_Activity and shows both its template and scrollAd. Both
     * branches apply a default style before binding the ad.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (KIND) {
            4 -> {
                val activity = target as LanguageActivity
                activity.img_lang.visibility = View.GONE
                // The view must exist in the activity's layout and be a TemplateView, or the cast
                // below throws.
                val view = activity.findViewById<View>(R.id.my_template)
                val templateView = view as TemplateView
                templateView.visibility = View.VISIBLE
                val style = NativeTemplateStyle.Builder().build()
                templateView.setStyles(style)
                templateView.setNativeAd(nativeAd)
            }
            else -> {
                val activity = target as List_Activity
                activity.template.visibility = View.VISIBLE
                activity.scrollAd.visibility = View.VISIBLE
                val style = NativeTemplateStyle.Builder().build()
                activity.template.setStyles(style)
                activity.template.setNativeAd(nativeAd)
            }
        }
    }

    /**
     * A failed consent-info update is passed to the completion callback, with the failure result
     * as its argument.
     */
    override fun onConsentInfoUpdateFailure(result: ConsentFormResult) {
        (target as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener).consentGatheringComplete(
            result
        )
    }

    /**
     * Ignores KIND. The target is the fetch response and the incoming value must be a
     * ConfigContainer. The returned Task is whatever completeFetch produces.
     */
    override fun then(container: Any?): Task<Any?> {
        return ConfigFetchHandler.completeFetch(
            target as ConfigFetchHandler.FetchResponse,
            container as ConfigContainer
        )
    }

    /**
     * KIND 12 to 15 each select a Crashlytics helper with its own target type, for example a
     * CountDownLatch for 13 and a Runnable for 14. Any other KIND treats target as a TaskRecord
     * for Remote Config.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (KIND) {
            12 -> SessionReportingCoordinator.onReportSendComplete(
                target as SessionReportingCoordinator,
                task
            )
            13 -> Utils.releaseWaiter(target as CountDownLatch, task)
            14 -> CrashlyticsWorker.runAfter(target as Runnable, task)
            15 -> CrashlyticsWorker.continueOnSuccess(target as SuccessContinuation<*, *>, task)
            else -> FirebaseRemoteConfig.recordFetch(target as TaskRecord, task)
        }
    }

    /**
     * KIND 10 hands the provider to the native-component proxy target. Any other KIND treats
     * target as a remote-config listener to be notified.
     */
    override fun handle(provider: Provider<Any>) {
        when (KIND) {
            10 -> CrashlyticsNativeComponentDeferredProxy.onComponentAvailable(
                target as CrashlyticsNativeComponentDeferredProxy,
                provider
            )
            else -> RemoteConfigDeferredProxy.notifyListener(
                target as CrashlyticsRemoteConfigListener,
                provider
            )
        }
    }

    /**
     * Converts microseconds to a sample index, clamped to the last sample. Example: at 44,100 Hz,
     * 2,000,000 µs gives 2,000,000 × 44,100 / 1,000,000 = 88,200. If totalSamples is 50,000 that
     * is clamped to 49,999, and a negative time clamps to 0. Multiplying before dividing keeps
     * sub-second precision.
     */
    override fun timeToSample(timeUs: Long): Long {
        return Util.constrainValue(
            timeUs * (target as FlacStreamMetadata).sampleRate / C.MICROS_PER_SECOND,
            0L,
            (target as FlacStreamMetadata).totalSamples - 1L
        )
    }

    /**
     * The target must be a View. The method returns true only when that view consumed all the
     * committed content, and false on a permission failure.
     */
    override fun onCommitContent(
        info: InputContentInfoCompat,
        flags: Int,
        extras: Bundle?
    ): Boolean {
        var extras: Bundle? = extras
        // INPUT_CONTENT_GRANT_READ_URI_PERMISSION asks for a read grant on the content URI. This
        // step runs only on API 25 and above; below that the flag is ignored.
        if (Build.VERSION.SDK_INT >= 25 && (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                // When the read grant fails, no content is delivered to the view.
                return false
            }
            // The unwrapped platform object is stored under this extras key so the receiving side
            // can reach the original content info.
            val parcelable = info.unwrap() as Parcelable
            // The caller's Bundle is copied rather than changed, so the key added below goes only
            // into the copy.
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        // The clip holds one item, the content URI, labelled with the content's description. The
        // link URI and extras are attached through the builder.
        val clipData =
            ClipData(info.description, ClipData.Item(info.contentUri))
        val build: ContentBuilder
        // On API 31 and above ContentHolder builds the payload; older levels use the legacy
        // builder. Both paths use the same clip and source, the input method.
        if (Build.VERSION.SDK_INT >= 31) {
            build = ContentHolder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD)
        } else {
            val legacyBuilder = LegacyContentBuilder()
            legacyBuilder.clip = clipData
            legacyBuilder.source = ContentInfoCompat.SOURCE_INPUT_METHOD
            build = legacyBuilder
        }
        build.setLinkUri(info.linkUri)
        build.setExtras(extras)
        // performReceiveContent returns whatever the view did not consume, so null means
        // everything was taken.
        return ViewCompat.performReceiveContent(target as View, build.build()) == null
    }

    /**
     * value must be a PlayerListener, and KIND picks which event it receives. KIND 23 and 26 both
     * report metadata: 23 passes target directly, while 26 reads it from the PlayerHandle's
     * playback state. Any other KIND passes target as the item list.
     */
    override fun invoke(value: Any) {
        val listener = value as PlayerListener
        when (KIND) {
            23 -> listener.onMediaMetadataChanged(target as MediaMetadata)
            24 -> listener.onPlaybackInfoChanged(target as PlaybackInfo)
            25 -> listener.onCues(target as CueGroup)
            26 -> listener.onMediaMetadataChanged((target as PlayerHandle).playbackState.metadata)
            27 -> listener.onPlaybackParametersChanged(target as PlaybackParameters)
            else -> listener.onItemsChanged(target as List<*>)
        }
    }

    /**
     * Both fields are vals, so these assignments fix the routing for the instance's whole life.
     */
    init {
        this.target = target
        this.KIND = KIND
    }
}

/*
 * Runs one of many unrelated actions picked by the integer KIND, casting TARGET and PAYLOAD to
 * whatever types that branch needs. All three fields are fixed at construction and only read in
 * run(), so one instance always does the same thing. A mismatch between KIND and the actual object
 * types surfaces as a ClassCastException only when run() executes. Several branches fan out to
 * player state, analytics events, surfaces, database transactions or job scheduling.
 */
package app.callbacks

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface

import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.ui.PlayerView
import androidx.room.TransactionDatabase
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.trackers.ConstraintTracker

import app.analytics.AnalyticsEvent
import app.audio.AudioEventTask
import app.audio.AudioRenderer
import app.holders.RendererHolder
import app.playback.PlaybackInfoUpdate
import app.player.ComponentListener
import app.player.MediaSourceHolder
import app.player.PlaybackInfo
import app.player.PlayerImpl
import app.player.PlayerImplInternal
import app.player.PlaylistTimeline
import app.player.VideoSizeEvent
import app.renderer.RendererUpdate
import app.session.SessionReference
import app.state.StateListener
import app.surface.VideoSurfaceOwner
import app.util.StateProvider
import app.video.EventDispatcher
import app.video.VideoListenerHolder

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.ListenerHolderRef
import com.google.firebase.crashlytics.DecoderReleasedEvent
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric

import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runnable whose action is chosen by KIND and applied to TARGET and PAYLOAD.
 */
class TaskRunnable(@JvmField val TARGET:Any?, @JvmField val KIND:Int, @JvmField val PAYLOAD:Any?):Runnable {

	@Suppress("UNCHECKED_CAST")
	override fun run() {
	// Any KIND not listed below, including negative values, falls to the else branch, which treats
	// TARGET as a SessionReference.
	when(KIND){
		0 -> (TARGET as Consumer<SourceEvent>).accept(PAYLOAD as SourceEvent)
		1 -> (TARGET as SourceCallback).onSourceUpdate(PAYLOAD as RendererUpdate)
		// Two casts are needed: the holder inside the ListenerHolderRef must itself be a
		// VideoListenerHolder for the listener to be reached.
		2 -> ((TARGET as ListenerHolderRef).holder as VideoListenerHolder).listener.onVideoSizeChanged(PAYLOAD as VideoSize)
        3 -> {
            val dispatcher = TARGET as EventDispatcher
            val player = dispatcher.listener.player
            val videoSize = PAYLOAD as VideoSize
            // The size is stored on the player before the event is sent, so listeners that read
            // player.videoSize while handling it see the new value.
            player.videoSize = videoSize
            player.listeners.sendEvent(Player.EVENT_VIDEO_SIZE_CHANGED, VideoSizeEvent(videoSize))
        }
        4 -> with(TARGET as EventDispatcher){
            with(listener.player.analyticsCollector){
                // One event time is created and used both as the key for sendEvent and inside the
                // event object, so the two carry the same timestamp.
                val eid = createEventTime()
                sendEvent(eid, AnalyticsListener.EVENT_VIDEO_CODEC_ERROR, AnalyticsEvent(eid, PAYLOAD as Exception, 10))
            }
        }
        5 -> with(TARGET as EventDispatcher){
            with(listener.player.analyticsCollector){
                val eid = createEventTime()
                sendEvent(eid, AnalyticsListener.EVENT_VIDEO_DECODER_RELEASED, DecoderReleasedEvent(eid, PAYLOAD as String))
            }
        }
        6 -> (TARGET as ResourcesCompat.FontCallback).onFontRetrieved(PAYLOAD as Typeface)
        7 -> {
            val v = TARGET as VideoSurfaceOwner
            val tempSurfaceTexture = v.surfaceTexture
            val tempSurface = v.surface
            val newSurfaceTexture = PAYLOAD as SurfaceTexture
            // The new Surface wraps the incoming texture; the previous pair is kept in locals so
            // it can be released after the swap.
            val newSurface = Surface(newSurfaceTexture)
            v.surfaceTexture = newSurfaceTexture
            v.surface = newSurface
            // Each attached player is switched to the new surface before the old texture and
            // surface are released, so none is left pointing at a released output.
            for(videoListener in v.listeners as CopyOnWriteArrayList<ComponentListener>) videoListener.player.setVideoOutput(newSurface)
            // On first attach the previous texture and surface are null, and the safe calls skip
            // the release.
            tempSurfaceTexture?.release()
            tempSurface?.release()
        }
        // Cases 8 and 14 do the same work with TARGET and PAYLOAD swapped. endTransaction() runs
        // even if the runnable throws.
        8 -> {
            val runnable = TARGET as Runnable
            val workDatabase = PAYLOAD as TransactionDatabase
            try{
                runnable.run()
            }finally{ workDatabase.endTransaction() }
        }
        9 -> TimeLimiter.expire(TARGET as TimeLimiter, PAYLOAD as StartStopToken)
        10 -> {}
		11 -> UserMetadata.storeRollouts(TARGET as UserMetadata, PAYLOAD as List<*>?)
		12 -> DeviceCacheManager.openPreferences(TARGET as DeviceCacheManager, PAYLOAD as Context)
		13 -> AppStartTrace.logTrace(TARGET as AppStartTrace, PAYLOAD as TraceMetric.Builder)
        14 -> {
            val runnable = PAYLOAD as Runnable
            val workDatabase = TARGET as TransactionDatabase
            try{
                runnable.run()
            }finally{ workDatabase.endTransaction() }
        }
        15 -> {
            val state = (TARGET as StateProvider).getState()
            (PAYLOAD as StateListener).onStateChanged(state)
        }
        16 -> {
        }
		17 -> {
			val currentC = TARGET as PlayerImpl
			val result = PAYLOAD as PlaybackInfoUpdate
			// Acks are subtracted first; for example, 3 pending minus 1 acknowledged leaves 2, and
			// the update is not applied until the count reaches exactly 0. The variable on the
			// next line holds the count after subtraction.
			currentC.pendingOperationAcks -= result.operationAcks
			val previousOperationCount = currentC.pendingOperationAcks
			// The discontinuity flag accumulates across partial updates, while the reason is
			// overwritten, so the last reported reason wins.
			if(result.positionDiscontinuity){
				currentC.pendingDiscontinuityReason = result.discontinuityReason
				currentC.pendingDiscontinuity = true
			}
			if(previousOperationCount == 0){
				val info = result.playbackInfo as PlaybackInfo
				var minWindowStartPositionUs = C.TIME_UNSET
				val timeline = info.timeline
				// When a non-empty timeline becomes empty, the masking window index and position
				// are reset to -1 and 0.
				if(!currentC.playbackInfo.timeline.isEmpty() && timeline.isEmpty()){
					currentC.maskingWindowIndex = -1
					currentC.maskingWindowPositionMs = 0
				}
				if(!timeline.isEmpty()){
					val windowsInTimeline = (timeline as PlaylistTimeline).timelines
					val timelines = Arrays.asList(*windowsInTimeline)
					// Child timelines are matched to media source holders by index, and checkState
					// throws IllegalStateException if the two counts differ.
					Assertions.checkState(timelines.size == currentC.mediaSourceHolders.size)
					for(i in timelines.indices) (currentC.mediaSourceHolders[i] as MediaSourceHolder).timeline = timelines[i]
				}
				val positionUsIsDiscontinuity = if(currentC.pendingDiscontinuity){
					// A new period id, or a requested position that differs from the current start
					// position, counts as a real discontinuity.
					val playbackInfoUpdateHasDifferentPeriodId = !info.periodId.equals(currentC.playbackInfo.periodId) || info.requestedPositionUs != currentC.playbackInfo.startPositionUs
					when {
						playbackInfoUpdateHasDifferentPeriodId -> {
							if(!timeline.isEmpty() && !info.periodId.isAd()){
								val oldLoadingPeriod = info.periodId
								val oldPeriodPositionUs = info.requestedPositionUs
								timeline.getPeriodByUid(oldLoadingPeriod.periodUid, currentC.period)
								// Converts a period position into a window position: a requested
								// 2_000_000 µs in a period whose positionInWindowUs is 500_000
								// gives 2_500_000 µs. Ad periods and empty timelines use the
								// requested position unchanged.
								minWindowStartPositionUs = oldPeriodPositionUs + currentC.period.positionInWindowUs
							}else{ minWindowStartPositionUs = info.requestedPositionUs }
							true
						}
						else -> false
					}
				} else false
				// The pending flag is cleared whether or not a discontinuity was reported, so the
				// next batch of updates starts clean; minWindowStartPositionUs stays TIME_UNSET
				// when none was found.
				currentC.pendingDiscontinuity = false
				currentC.updatePlaybackInfo(info, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE, positionUsIsDiscontinuity, currentC.pendingDiscontinuityReason, minWindowStartPositionUs, C.INDEX_UNSET, false)
			}
        }
		18 -> {
			val message = PAYLOAD as PlayerMessage
			TARGET as PlayerImplInternal
			try{
				// Synchronizes with the message's monitor before delivering it.
				synchronized(message){}
				// A message cancelled before this runs is not delivered.
				if (message.isCanceled) { message.markAsProcessed(false); return }
				try{
					// markAsProcessed(true) runs in the finally block, so the message is marked
					// delivered even if handleMessage throws.
					message.target.handleMessage(message.type, message.payload)
				}finally{ message.markAsProcessed(true) }
			}catch(e: ExoPlaybackException){
				Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
				// The error is logged, then rethrown wrapped in a RuntimeException so it leaves
				// run() on the executing thread.
				throw RuntimeException(e)
			}
		}
		19 -> {
			(TARGET as JobInfoSchedulerService).jobFinished(PAYLOAD as JobParameters, false)
		}
		20 -> with(TARGET as EventDispatcher){
			with(listener.player.analyticsCollector){
				val eventTime = createEventTime()
				sendEvent(eventTime, AnalyticsListener.EVENT_AUDIO_DECODER_RELEASED, AnalyticsEvent(eventTime, PAYLOAD as String, 6))
			}
		}
		21 -> {
			val token = ((TARGET as RendererHolder).renderer as AudioRenderer).eventDispatcher
			// If the dispatcher has no handler, nothing is posted and the counters are dropped.
			token.handler?.post(AudioEventTask(token, PAYLOAD as DecoderCounters, 1))
		}
		else-> with(TARGET as SessionReference) {
			// A session is acquired only while the manager has a nonzero prepare count and this
			// reference has not been released; a null playback looper throws at the !! operator.
			if (manager.prepareCount != 0 && !isReleased) {
				session = manager.acquireSession(manager.playbackLooper!!, eventDispatcher, PAYLOAD as Format, false)
				// The reference is recorded in the manager's set only after a session was
				// acquired.
				manager.sessionReferences.add(this)
			}
		}
	}
	}
}

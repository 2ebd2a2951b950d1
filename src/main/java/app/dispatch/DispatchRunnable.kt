/*
 * Runs one of many unrelated tasks on a single target object, chosen by the integer kind fixed at
 * construction and read once per run() call in a single when. The tasks cover view animation,
 * auto-scrolling, media release, database invalidation polling, upload set-up and scheduling, menu
 * rebuilding and listener delivery. Each branch casts target to the type it expects, so the
 * constructor used must pair the kind with a matching target. Kinds 13 and 23 repost this same
 * runnable to keep going, and collectInvalidatedTableIds is called only from kind 22, inside that
 * branch's transaction. Any kind without its own branch falls to the else branch, which treats
 * target as a DropDownList.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import measurement.ActivityTracker
import measurement.BackgroundTransition
import measurement.ComponentAdapter
import measurement.ConnectionChecker
import measurement.DataStore
import measurement.DelayedTask
import measurement.EventProcessor
import measurement.Flags
import measurement.MeasurementHost
import measurement.MeasurementRunnable
import measurement.ServiceComponent
import measurement.ServiceTask
import measurement.UploadAlarm
import measurement.UploadManager
import measurement.UploadPreferences
import measurement.UploadTrigger

import activity.BaseActivity
import appbar.ToolbarMenuHost
import autoscroll.AutoScroller
import callback.SignOutTask
import components.MediaPeriod
import consent.ConsentError
import consent.FormCallback
import consent.FormLoader
import consent.FormTask
import core.ClientConnection
import core.ConnectionManager
import core.SettlingTracker
import core.SignInCoordinator
import drag.DragHelper
import dropdown.DropDownList
import events.EventSource
import androidx.media3.extractor.Extractor
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.OnCanceledListener
import shared.ComponentHolder
import callbacks.SliderListener
import tasks.CancelListenerHolder
import timing.TimeSource
import transport.MetricsCollector
import util.ServiceLocator

import android.content.Context
import android.database.sqlite.SQLiteException
import android.graphics.Typeface
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.viewpager.widget.ViewPager

import com.gauravk.bubblenavigation.BubbleNavigationLinearView
import com.gauravk.bubblenavigation.BubbleToggleView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kaopiz.kprogresshud.SpinView
import com.nitish.typewriterview.TypeWriterView

/** A runnable whose [kind] selects which of several posted tasks it performs on [target]. */
class DispatchRunnable : Runnable {

    /**
     * Fixed for the life of the instance; it picks the branch of run() on every call, so a
     * reposted runnable always repeats the same task.
     */
    @JvmField
    val kind: Int

    /**
     * Cast in run() to the type the current kind expects; a target of another type makes that cast
     * throw ClassCastException, and a null target fails the same way for the non-nullable casts.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null; the caller must assign target before run() executes, since every branch
     * reads it.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Pairs kind 6 with source as the target; the manager argument is not stored.
     */
    constructor(manager: ConnectionManager, source: EventSource) {
        kind = 6
        target = source
    }

    /**
     * Pairs kind 14 with the trigger, so run() calls processUploads on the trigger's manager; the
     * flag is not stored.
     */
    constructor(trigger: UploadTrigger, flag: Boolean) {
        kind = 14
        target = trigger
    }

    /**
     * Pairs kind 16 with the manager, whose full initialization run() then performs; the time
     * source is not stored.
     */
    constructor(manager: UploadManager, timeSource: TimeSource) {
        kind = 16
        target = manager
    }

    /**
     * General form for every other kind, where the caller supplies a target of the type that
     * kind's branch casts to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Reads the ids of all tables flagged as invalidated and then runs the tracker's cleanup
     * statement, returning the ids that were read. Kind 22 calls it inside a write transaction, so
     * the read and the cleanup commit or roll back together.
     */
    fun collectInvalidatedTableIds(): Set<Int> {
        val tracker = target as androidx.room.TableInvalidationTracker
        val invalidatedTableIds = buildSet {
            // Column 0 of each flagged row is taken as the table id; buildSet keeps each id once
            // even if rows repeat, and use closes the cursor even when reading throws.
            tracker.database.query(SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // An empty result skips the cleanup, so a poll that finds nothing performs no write.
        if (invalidatedTableIds.isNotEmpty()) {
            // A missing cleanup statement throws IllegalStateException here, which kind 22 catches
            // and logs, returning an empty set instead of notifying observers.
            if (tracker.cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            val statement = tracker.cleanupStatement
                ?: throw IllegalArgumentException("Required value was null.")
            statement.executeUpdateDelete()
        }
        return invalidatedTableIds
    }

    override fun run() {
        // Dispatches on kind; branches for kinds 13 and 23 post this same object again, so each
        // later run repeats the same branch.
        when (kind) {
            0 -> {
                val indicator = target as ScrollIndicator
                val animator = indicator.showHideAnimator
                val state = indicator.animationState
                // In state 1 the running animator is cancelled before being restarted; in state 2
                // it is restarted directly; any other state returns without touching the
                // animation.
                if (state != 1) {
                    if (state != 2) return
                } else {
                    animator.cancel()
                }
                // Restarts from the animator's current value down to 0 over 500 ms, so a
                // half-finished animation continues smoothly from where it was rather than
                // jumping.
                indicator.animationState = 3
                animator.setFloatValues(animator.getAnimatedValue() as Float, 0.0f)
                animator.setDuration(500)
                animator.start()
            }
            1 -> {
                val staggeredGridLayoutManager = target as StaggeredGridLayoutManager
            }
            10 -> {
                val task = target as FormTask
                task.complete()
            }
            11 -> {
                val logSourceMetricsList = target as MetricsCollector
                logSourceMetricsList.flush()
            }
            12 -> {
                val t = target as TypeWriterView
                // mIndex is post-incremented, so this shows one more character each tick; for
                // mText = "abc" the ticks show "", "a", "ab", "abc" and then stop once mIndex
                // passes 3.
                t.setText(t.mText.subSequence(0, t.mIndex++))
                // The next tick is posted only while characters remain; isAnimationRunning records
                // whether a tick is pending so other code can tell that typing is in progress.
                if (t.mIndex <= t.mText.length) {
                    t.mHandler.postDelayed(t.characterAdder, t.mDelay)
                    t.isAnimationRunning = true
                } else {
                    t.isAnimationRunning = false
                    val listener = t.mAnimationChangeListener
                    if (listener != null) {
                        val k1 = listener as SliderListener
                        val start_ = k1.activity.start_
                        start_.visibility = View.VISIBLE
                    }
                }
            }
            13 -> {
                val autoScroller = target as AutoScroller
                // Nothing happens once animating is false, which is how the self-reposting loop
                // below ends.
                if (autoScroller.animating) {
                    // A pending reset restarts the ramp at the current time: the start and delta
                    // times become now, and a stopTime of -1 means no stop has been requested yet.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false
                        val rampScroller = autoScroller.scroller
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        rampScroller.startTime = currentAnimationTimeMillis
                        rampScroller.stopTime = -1L
                        rampScroller.deltaTime = currentAnimationTimeMillis
                        rampScroller.stopValue = 0.5f
                    }
                    val scroller = autoScroller.scroller
                    // Scrolling continues while no stop time is set (stopTime <= 0) or until
                    // rampDownDuration ms after the stop time; past that point animating is
                    // cleared below.
                    if (scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration.toLong()) {
                        if (autoScroller.shouldAnimate()) {
                            // Sends the target view one synthetic ACTION_CANCEL so it abandons the
                            // touch gesture it was tracking before scrolling starts; the flag
                            // ensures this happens once per scroll, and recycle returns the event
                            // to the pool.
                            if (autoScroller.needsCancel) {
                                autoScroller.needsCancel = false
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                                autoScroller.targetView.onTouchEvent(cancelEvent)
                                cancelEvent.recycle()
                            }
                            val scroller2 = autoScroller.scroller
                            val animationTime = AnimationUtils.currentAnimationTimeMillis()
                            // With ramp value v, the factor 4v - 4v² peaks at v = 0.5: for v = 0.5
                            // it is 1.0 and for v = 0.25 it is 0.75; then 16 elapsed ms at
                            // targetVelocity 0.1 give 1.0 × 16 × 0.1 = 1.6, scrolled as 1 pixel
                            // after toInt truncation.
                            if (scroller2.deltaTime != 0L) {
                                val adellInterpolated = scroller2.valueAt(animationTime)
                                // elapsed is the time since the previous frame; deltaTime then
                                // advances to now, so each frame scrolls only for its own
                                // interval.
                                val elapsed = animationTime - scroller2.deltaTime
                                scroller2.deltaTime = animationTime
                                // scroll delta from the elapsed time, the ramp value and the target velocity
                                autoScroller.listView.scrollListBy((((adellInterpolated * 4.0f) + ((-4.0f) * adellInterpolated * adellInterpolated)) * elapsed * scroller2.targetVelocity).toInt())
                                var view: View = autoScroller.targetView
                                // Reposts this runnable for the next animation frame; the loop
                                // repeats until one of the branches below clears animating.
                                view.postOnAnimation(this)
                            } else {
                                // A deltaTime of 0 means the ramp was never started, so no elapsed
                                // time can be measured.
                                throw RuntimeException("Cannot compute scroll delta before calling start()")
                            }
                        } else {
                            autoScroller.animating = false
                        }
                    } else {
                        autoScroller.animating = false
                    }
                }
            }
            14 -> {
                (target as UploadTrigger).manager.processUploads()
            }
            15 -> {
                // Handles the move to the background: it logs, sets the stored background flag,
                // marks the tracker as in background, updates the session timer, notifies the
                // service and may schedule a batch upload, in that order.
                val transition = target as BackgroundTransition
                val listener = transition.listener
                val tracker = listener.activityTracker as ActivityTracker
                tracker.checkThread()
                val activityTracker = listener.activityTracker as ActivityTracker
                activityTracker.logger().infoLog.log("Application going to the background")
                activityTracker.preferences().backgroundFlag.set(true)
                activityTracker.checkThread()
                activityTracker.inBackground = true
                val host = activityTracker.host as MeasurementHost
                // The session timer is updated with the transition's elapsed time and its pending
                // task cancelled only when the config is not suspended.
                if (!host.config.isSuspended()) {
                    activityTracker.sessionTimer.update(transition.elapsedTime, false, false)
                    (activityTracker.sessionTimer.scheduledTask as DelayedTask).cancel()
                }
                activityTracker.logger().verboseLog.logValue(transition.timestamp, "Application backgrounded at: timestamp_millis")
                val client = activityTracker.serviceClient()
                client.checkThread()
                client.checkInitialized()
                val clientHost = client.host as MeasurementHost
                val connector = ServiceLocator.connectorFor(clientHost)
                // The service task runs when no remote service is used, or when the remote
                // service's version is at least the fixed minimum checked here.
                if (!connector.usesRemoteService() || connector.utils().serviceVersion() >= 242600) {
                    val connector2 = ServiceLocator.connectorFor(clientHost)
                    val appInfo = connector2.appInfo(true)
                    connector2.runOnService(ServiceTask(connector2, appInfo, 1))
                }
                val uploadFlag = Flags.sgtmBatchUpload
                val config = host.config
                if (config.isEnabled(null, uploadFlag)) {
                    val utils = activityTracker.utils()
                    val context = host.context
                    // Test apps get a fixed 1000 ms minimum latency; all other packages read their
                    // latency from the config for their package name.
                    val latency = if (utils.isTestApp(context.packageName, config.testPackage)) {
                        1000L
                    } else {
                        config.getLong(context.packageName, Flags.uploadLatency)
                    }
                    activityTracker.logger().debugLog.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis")
                    host.uploadScheduler().schedule(latency)
                }
            }
            16 -> {
                // Builds the upload manager's components in a fixed order; each component is
                // initialized before it is assigned, and the store must exist before pruning,
                // cleanup and processUploads run at the end.
                val s1 = target as UploadManager
                s1.worker().checkThread()
                s1.connectionChecker = ConnectionChecker(s1)
                val j = DataStore(s1)
                j.initialize()
                s1.store = j
                val f = s1.config()
                val source = s1.configSource
                com.google.android.gms.common.internal.Preconditions.checkNotNull(source)
                f.configSource = source
                val a1 = UploadPreferences(s1)
                a1.initialize()
                s1.preferences = a1
                val e2 = EventProcessor(s1)
                e2.initialize()
                s1.eventProcessor = e2
                val adapter = ComponentAdapter(s1, 1)
                adapter.initialize()
                s1.adapter = adapter
                val j4 = ServiceComponent(s1)
                j4.initialize()
                s1.component = j4
                val trigger = UploadTrigger(s1)
                s1.uploadTrigger = trigger
                // Mismatched started and initialized counts are only logged; initialization still
                // goes on and the manager is marked ready.
                if (s1.startedComponents != s1.initializedComponents) {
                    val logger = s1.logger()
                    logger.errorLog.logValues("Not all upload components initialized", s1.startedComponents, s1.initializedComponents)
                }
                s1.ready = true
                s1.worker().checkThread()
                val j1 = s1.store
                UploadManager.checkInitialized(j1)
                j1.prune()
                val j2 = s1.store
                UploadManager.checkInitialized(j2)
                j2.checkThread()
                j2.ensureInitialized()
                // Stale trigger URIs are removed only if the database file exists, and a max-age
                // flag of 0 turns the removal off.
                if (j2.databaseExists()) {
                    val maxAgeFlag = Flags.triggerUriMaxAge
                    val lValue = maxAgeFlag.get(null) as Long
                    if (lValue != 0L) {
                        val database = j2.getDatabase()
                        // The age test uses the absolute difference, so rows dated in the future
                        // also go: with max age 1000 and now 5000, timestamps 3500 and 6500 are
                        // deleted while 4200 is kept.
                        val rowsDeleted = database.delete(
                            "trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            arrayOf(
                                System.currentTimeMillis().toString(),
                                maxAgeFlag.get(null).toString()
                            )
                        )
                        if (rowsDeleted > 0) {
                            val logger2 = j2.logger()
                            logger2.debugLog.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted")
                        }
                    }
                }
                // 0 means no init time has been stored, so the first run records the current time
                // and later runs leave it unchanged.
                if (s1.preferences.initTimestamp.get() == 0L) {
                    val initTimestamp = s1.preferences.initTimestamp
                    initTimestamp.set(System.currentTimeMillis())
                }
                // Uploads are processed only after every component above has been set up.
                s1.processUploads()
            }
            17 -> {
                // Registers a trigger only when the registration status is exactly 1; any other
                // status logs a warning and does nothing else.
                val host: MeasurementHost = target as MeasurementHost
                val utils = host.utils
                MeasurementHost.ensureInitialized(utils)
                utils.checkThread()
                if (utils.registrationStatus() != 1L) {
                    val logger = host.logger
                    MeasurementHost.ensureLogger(logger)
                    logger.warningLog.log("registerTrigger called but app not eligible")
                } else {
                    val client = host.serviceClient
                    MeasurementHost.ensureActive(client)
                    client.checkThread()
                    // A still-pending task on the client is cancelled before a new worker thread
                    // is started for the client.
                    val pending = client.pendingTask
                    if (pending != null) {
                        pending.cancel()
                    }
                    MeasurementHost.ensureActive(client)
                    val runnable = MeasurementRunnable(4)
                    runnable.target = client
                    Thread(runnable).start()
                }
            }
            18 -> {
                val alarm: UploadAlarm = target as UploadAlarm
                // Reads the delay from the upload-delay flag on each run, so a changed flag value
                // applies to the next schedule.
                val delay = Flags.uploadDelay.get(null) as Long
                val host = alarm.host as MeasurementHost
                host.uploadScheduler().schedule(delay)
            }
            19 -> {
                (target as DragHelper).setDragState(0)
            }
            2 -> {
                // Releases the period's resources: every sample queue is reset, held DRM sessions
                // are released, and the extractor and its input are dropped.
                val period = target as MediaPeriod
                for (sampleQueue in period.sampleQueues) {
                    sampleQueue.reset(true)
                    val drmSession = sampleQueue.drmSession
                    // After releasing, the session and downstream format are cleared so a later
                    // release does not release the same session again.
                    if (drmSession != null) {
                        drmSession.release(sampleQueue.drmEventDispatcher)
                        sampleQueue.drmSession = null
                        sampleQueue.downstreamFormat = null
                    }
                }
                // The extractor is released only if one exists; the holder's input is cleared in
                // either case.
                val holder = period.extractorHolder
                val extractor = holder.extractor as Extractor?
                if (extractor != null) {
                    extractor.release()
                    holder.extractor = null
                }
                holder.input = null
            }
            3 -> {
                (target as ClientConnection).handleConnected()
            }
            4 -> {
                // Disconnects the connection's client with a message naming the client's class.
                val connection = (target as SignOutTask).connection as ClientConnection
                val client = connection.client
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }
            5 -> {
                (target as SignInCoordinator).callback.onResult(ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED))
            }
            6 -> {
                throw NullPointerException()
            }
            7 -> {
                val pager = target as ViewPager
            }
            8 -> {
                val holder = target as ComponentHolder
                // -1 marks a last-used time that was never stored; in that case the expiry is also
                // -1 and nothing is cleared.
                val lastUsedTime = ComponentHolder.getPreferences(holder.context as Context)
                    .getLong("app_set_id_last_used_time", -1L)
                val expiryTime = if (lastUsedTime != -1L) {
                    lastUsedTime + 33696000000L
                } else {
                    -1L
                }
                // Clears the app set ID only once the current time passes last use plus the fixed
                // offset; both removals are attempted even if the first commit fails, and each
                // failure is only logged.
                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    val context = holder.context as Context
                    if (!ComponentHolder.getPreferences(context).edit().remove("app_set_id").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID generated for App " + context.packageName)
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                            .remove("app_set_id_last_used_time").commit()
                    ) {
                        Log.e("AppSet", "Failed to clear app set ID last used time for App " + context.packageName)
                    }
                }
            }
            9 -> {
                // Reports the timeout with error code 4 to the pending callback.
                val error = ConsentError(4, "Web view timed out.")
                // getAndSet(null) takes the callback and clears it in one step, so the timeout
                // reports a failure only if no other path has taken the callback first.
                val pending = (target as FormLoader).pendingCallback.getAndSet(null) as FormCallback?
                if (pending != null) {
                    pending.onFailure(error.toError())
                }
            }
            20 -> {
                val holder = target as CancelListenerHolder
                // The listener is read and invoked while holding the holder's lock; a null
                // listener means there is nobody to notify.
                synchronized(holder.lock) {
                    val listener = holder.listener as OnCanceledListener?
                    listener?.onCanceled()
                }
            }
            21 -> {
                val data = target as androidx.lifecycle.PostedLiveData
                val obj: Any?
                synchronized(data.dataLock) {
                    // The pending value is taken and reset to NOT_SET under the lock, so only the
                    // value held at that moment is delivered by this run.
                    obj = data.pendingData
                    data.pendingData = androidx.lifecycle.PostedLiveData.NOT_SET
                }
                // setValue runs outside the lock, so posting code waiting on dataLock is not held
                // up while observers are notified.
                data.setValue(obj)
            }
            22 -> {
                val tracker = target as androidx.room.TableInvalidationTracker
                // Holding the database's close lock keeps the database from closing while the
                // invalidation tables are read.
                val reentrantLock = tracker.database.getCloseLock()
                reentrantLock.lock()
                val hScope: Set<Int> = try {
                    // Returns early when initialization fails, when no refresh is pending, or when
                    // the database is in a transaction; compareAndSet consumes the pending flag,
                    // so only one run handles each request.
                    if (!tracker.ensureInitialization() || !tracker.pendingRefresh.compareAndSet(true, false) || tracker.database.inTransaction()) {
                        return
                    }
                    val database = tracker.database.openHelper.writableDatabase
                    // The read and the cleanup share one non-exclusive transaction, committed only
                    // if collectInvalidatedTableIds returns without throwing.
                    database.beginTransactionNonExclusive()
                    try {
                        val invalidated = collectInvalidatedTableIds()
                        database.setTransactionSuccessful()
                        invalidated
                    } finally {
                        database.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    // A closed or failing database logs an error and yields an empty set, so no
                    // observer is notified for this run.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } catch (e2: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2)
                    emptySet()
                } finally {
                    reentrantLock.unlock()
                }
                // An empty set means no table changed, so observers are not called at all.
                if (hScope.isEmpty()) {
                    return
                }
                // Observers are notified while the observer map's lock is held, so the map cannot
                // change during the loop.
                synchronized(tracker.observerMap) {
                    val it =
                        tracker.observerMap.iterator()
                    while (it.hasNext()) {
                        ((it.next() as Map.Entry<*, *>).value as androidx.room.ObserverWrapper).notifyByTableInvalidStatus(hScope)
                    }
                }
            }
            23 -> {
                val view = target as SpinView
                // Advances 30 degrees per frame and wraps past a full turn: from 330 the angle
                // reaches 360 and is stored as 0.
                val angle = view.mRotateDegrees + 30.0f
                view.mRotateDegrees = angle
                if (angle >= 360.0f) {
                    view.mRotateDegrees = angle - 360.0f
                }
                view.invalidate()
                // mNeedToUpdateView controls repeating: the runnable reposts itself after
                // mFrameTime ms only while mNeedToUpdateView is set.
                if (view.mNeedToUpdateView) {
                    view.postDelayed(this, view.mFrameTime)
                }
            }
            24 -> {
                val host = target as BaseActivity
                try {
                    // Only two exceptions are swallowed, each matched by its exact message; any
                    // other exception, or either type with a different message, is rethrown.
                    BaseActivity.callSuperOnBackPressed(host)
                } catch (th2: IllegalStateException) {
                    if (!TextUtils.equals(
                            th2.message,
                            "Can not perform this action after onSaveInstanceState"
                        )
                    ) {
                        throw th2
                    }
                } catch (th3: NullPointerException) {
                    if (!TextUtils.equals(
                            th3.message,
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"
                        )
                    ) {
                        throw th3
                    }
                }
            }
            25 -> {
                val tracker = target as SettlingTracker
                tracker.posted = false
                val behavior = tracker.behavior as BottomSheetBehavior<*>
            }
            26 -> {
                val bubbleNavItemsLayout = target as BubbleNavigationLinearView
                // Rebuilds the item list from the children each run, so items from an earlier run
                // are not kept.
                bubbleNavItemsLayout.bubbleNavItems = ArrayList()
                var i = 0
                while (true) {
                    if (i >= bubbleNavItemsLayout.childCount) {
                        break
                    }
                    val childAt = bubbleNavItemsLayout.getChildAt(i)
                    // A child of any other type stops set-up right away, leaving the list holding
                    // only the items collected before it.
                    if (childAt !is BubbleToggleView) {
                        Log.w(
                            "BNLView",
                            "Cannot have child bubbleNavItems other than BubbleToggleView"
                        )
                        return
                    }
                    bubbleNavItemsLayout.bubbleNavItems.add(childAt)
                    i++
                }
                // Fewer than 2 or more than 5 items only log a warning; set-up continues with the
                // items found.
                if (bubbleNavItemsLayout.bubbleNavItems.size < 2) {
                    Log.w(
                        "BNLView",
                        "The bubbleNavItems list should have at least 2 bubbleNavItems of BubbleToggleView"
                    )
                } else if (bubbleNavItemsLayout.bubbleNavItems.size > 5) {
                    Log.w(
                        "BNLView",
                        "The bubbleNavItems list should not have more than 5 bubbleNavItems of BubbleToggleView"
                    )
                }
                // The layout itself is each item's click listener.
                val it2: Iterator<BubbleToggleView> = bubbleNavItemsLayout.bubbleNavItems.iterator()
                while (it2.hasNext()) {
                    it2.next().setOnClickListener(bubbleNavItemsLayout)
                }
                if (bubbleNavItemsLayout.bubbleNavItems != null) {
                    var foundSelected = 0
                    // When loadPreviousState is set, every item starts inactive and the item at
                    // currentActiveItemPosition is then activated. Otherwise the first item marked
                    // active becomes currentActiveItemPosition, and that index is used when none
                    // is marked.
                    if (!bubbleNavItemsLayout.loadPreviousState) {
                        var index = 0
                        var found = 0
                        while (index < bubbleNavItemsLayout.bubbleNavItems.size) {
                            // only the first item marked active keeps its state
                            if ((bubbleNavItemsLayout.bubbleNavItems[index] as BubbleToggleView).isActive && found == 0) {
                                bubbleNavItemsLayout.currentActiveItemPosition = index
                                found = 1
                                index++
                            } else {
                                (bubbleNavItemsLayout.bubbleNavItems[index] as BubbleToggleView).setInitialState(
                                    false
                                )
                                index++
                            }
                        }
                        foundSelected = found
                    } else {
                        var index = 0
                        while (index < bubbleNavItemsLayout.bubbleNavItems.size) {
                            (bubbleNavItemsLayout.bubbleNavItems[index] as BubbleToggleView).setInitialState(false)
                            index++
                        }
                    }
                    // With no selected item, currentActiveItemPosition must be a valid index, so
                    // an empty list would throw here.
                    if (foundSelected == 0) {
                        (bubbleNavItemsLayout.bubbleNavItems[bubbleNavItemsLayout.currentActiveItemPosition] as BubbleToggleView).setInitialState(
                            true
                        )
                    }
                }
                val size = bubbleNavItemsLayout.bubbleNavItems.size
                if (size > 0) {
                    // Each item gets an equal share of the inner width: a measured width of 1080
                    // with 20 px padding on each side and 4 items gives (1080 - 40) / 4 = 260.
                    val measuredWidth = bubbleNavItemsLayout.measuredWidth
                    val paddingRight = bubbleNavItemsLayout.paddingRight
                    val paddingLeft = bubbleNavItemsLayout.paddingLeft
                    val itemWidth = (measuredWidth - (paddingLeft + paddingRight)) / size
                    val it3: Iterator<BubbleToggleView> = bubbleNavItemsLayout.bubbleNavItems.iterator()
                    while (it3.hasNext()) {
                        val bubbleToggleView = it3.next() as BubbleToggleView
                        val layoutParams = bubbleToggleView.titleView.layoutParams
                        val rightMargin: Int
                        val leftMargin: Int
                        if (layoutParams is RelativeLayout.LayoutParams) {
                            rightMargin = layoutParams.rightMargin
                            leftMargin = layoutParams.leftMargin
                        } else {
                            leftMargin = 0
                            rightMargin = 0
                        }
                        val paddingRight1 = bubbleToggleView.paddingRight
                        val paddingLeft1 = bubbleToggleView.paddingLeft
                        // Space left for the title: the item's share minus the item's padding, the
                        // title's margins and the icon width; margins count as 0 unless the title
                        // uses RelativeLayout parameters.
                        val contentWidth =
                            (itemWidth - (paddingLeft1 + paddingRight1)) - (rightMargin + leftMargin) - bubbleToggleView.bubbleToggleItem.iconWidth.toInt()
                        val withRightPadding = bubbleToggleView.titleView.paddingRight + contentWidth
                        val totalWidth = bubbleToggleView.titleView.paddingLeft + withRightPadding
                        // Only a positive total below the current maxTitleWidth changes it, and
                        // the new value comes from the title view's measured width.
                        if (totalWidth > 0 && totalWidth < bubbleToggleView.maxTitleWidth) {
                            bubbleToggleView.maxTitleWidth = bubbleToggleView.titleView.measuredWidth
                        }
                    }
                }
                val typeface: Typeface? = bubbleNavItemsLayout.currentTypeface

                // A stored typeface is applied again to the rebuilt items.
                if (typeface != null) {
                    bubbleNavItemsLayout.setTypeface(typeface)
                }
                // Badge texts stored under item indexes are applied to the items at those indexes,
                // then the stored entries are cleared.
                if (bubbleNavItemsLayout.pendingBadgeUpdate != null && bubbleNavItemsLayout.bubbleNavItems != null) {
                    for (i4 in 0 until bubbleNavItemsLayout.pendingBadgeUpdate.size()) {
                        val keyAt = bubbleNavItemsLayout.pendingBadgeUpdate.keyAt(i4)
                        val str: String? = bubbleNavItemsLayout.pendingBadgeUpdate.valueAt(i4) as String?
                        val list = bubbleNavItemsLayout.bubbleNavItems
                        if (list != null) {
                            val bubbleToggleView2 = list.get(keyAt) as BubbleToggleView?
                            if (bubbleToggleView2 != null) {
                                bubbleToggleView2.setBadgeText(str)
                            }
                        } else {
                            if (bubbleNavItemsLayout.pendingBadgeUpdate == null) {
                                bubbleNavItemsLayout.pendingBadgeUpdate = SparseArray()
                            }
                            bubbleNavItemsLayout.pendingBadgeUpdate.put(keyAt, str)
                        }
                    }
                    bubbleNavItemsLayout.pendingBadgeUpdate.clear()
                }
            }
            27 -> {
                val toggleView = target as BubbleToggleView
                val i5 = toggleView.bubbleToggleItem.internalPadding
                toggleView.setPadding(i5, i5, i5, i5)
            }
            28 -> {
                val host = target as ToolbarMenuHost
                // Rebuilds the options menu through the window callback.
                val windowCallback = host.windowCallback
                val menu = host.obtainMenu()
                val menuModel: MenuBuilder?

                if (menu is MenuBuilder) {
                    menuModel = menu
                } else {
                    menuModel = null
                }
                // Item-change dispatch is paused while the menu is cleared and refilled, so
                // listeners are not told about each intermediate change.
                menuModel?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // If either the create or the prepare step returns false, the menu is cleared
                    // again so no partly built menu stays visible.
                    if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !windowCallback.onPreparePanel(
                            Window.FEATURE_OPTIONS_PANEL,
                            null,
                            menu
                        )
                    ) {
                        menu.clear()
                    }
                } finally {
                    // Dispatch resumes in finally, so an exception thrown during the rebuild
                    // cannot leave the menu paused.
                    menuModel?.startDispatchingItemsChanged()
                }
            }
            else -> {
                // Clearing hoverResolver and refreshing the drawable state lets the list redraw
                // without a hover state.
                val list = target as DropDownList
                list.hoverResolver = null
                list.drawableStateChanged()
            }
        }
    }

}

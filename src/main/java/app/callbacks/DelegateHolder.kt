/*
 * Routes many unrelated callback interfaces to one stored object, delegate, whose type is fixed by
 * the constructor that ran and, for the shared constructors, by kind. Each override casts delegate
 * to the type it expects and forwards to it, so a call that does not match the stored delegate
 * throws ClassCastException. The largest part feeds container elements into an MkvExtractor:
 * startElement resets per-element state, handleIntegerElement checks or stores integer values, and
 * readBlock reads binary payloads, keeping block progress in the extractor's blockState between
 * calls. Other groups drive popup menus, swipe dismissal, reflective instance construction, task
 * latches and session timing on a ScopedStorage.
 */
package app.callbacks

import android.app.ActivityManager
import android.media.AudioAttributes
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.core.util.Preconditions
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.util.LongArray
import app.measurement.ScopedAppComponent
import app.measurement.ScopedStorage
import audio.AudioAttributesApi29
import audio.AudioAttributesApi32
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.internal.ads.IndexedFlags
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import datastore.CorruptionCallback
import datastore.CorruptionError
import datastore.PreferenceStore
import emoji.EditTextEmojiHelper
import emoji.TextViewEmojiHelper
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.SeekMap
import java.io.EOFException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import androidx.media3.common.ColorInfo
import androidx.media3.common.ParserException
import androidx.media3.common.C
import androidx.media3.common.Format
import mediation.NativeAdBinding
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import menu.CascadingPopup
import menu.PopupInfo
import mkv.MkvExtractor
import mkv.TrackInfo
import pager.PageChangeCallback
import prefs.PreferenceTransform
import tasks.ContinuationResult
import tasks.TaskRelay
import widget.ActionPresenter
import widget.ScrollStateListener

/**
 * Implements many unrelated callbacks and forwards each of them to the single [delegate],
 * whose type depends on [kind].
 */
open class DelegateHolder : CorruptionCallback, com.google.android.gms.tasks.Continuation<Any?, Any?>,
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener,
    PreferenceStore, OnApplyWindowInsetsListener, ObjectConstructor<Any?>, AccessibilityViewCommand, PageChangeCallback, MediaViewListener,
    MenuItemHoverListener, MenuPresenter.Callback, MenuBuilder.Callback, ScrollStateListener {

    /**
     * Picks behaviour in construct and onSuccess, and in the first constructor decides which
     * object delegate starts as; the other constructors set it to fixed values such as 1, 17, 18
     * and 28.
     */
    @JvmField
    val kind: Int

    /**
     * Target of every forwarded call; as a val it is never reassigned after construction, so each
     * holder keeps one role for its whole lifetime.
     */
    @JvmField
    val delegate: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kind 6 gets a fresh TaskCompletionSource, 29 an IndexedFlags built with 1, and every
        // other kind a CountDownLatch with a count of one, which onCanceled, onFailure and
        // onSuccess for kinds other than 3 release.
        delegate = when (kind) {
            6 -> TaskCompletionSource<Any?>()
            29 -> IndexedFlags(1)
            else -> CountDownLatch(1)
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // Closing a submenu first closes its root menu with false, so the whole chain collapses;
        // the presenter's callback then hears about the original menu.
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        // delegate must be an ActionPresenter here; when its callback is null the call ends after
        // any root close.
        val callback = (delegate as ActionPresenter).callback
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing)
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val behavior = delegate as SwipeDismissBehavior<View>
        // Only views the behavior accepts are dismissed: they become fully transparent at once,
        // the behavior's listener, if set, gets onDismiss, and true reports the action handled.
        val dismissable = behavior.canSwipeDismissView(view)
        if (dismissable) {
            view.alpha = 0.0f
            val listener = behavior.listener
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        // When canSwipeDismissView(view) is false, nothing moves and the action reports not handled.
        return false
    }

    /**
     * Returns false for every item without reading menu, item or delegate.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        var handled = false
        return handled
    }

    override fun onItemHoverEnter(
        host: MenuBuilder,
        child: MenuItem,
    ) {
        val service = delegate as CascadingPopup
        val handler = service.handler
        // A null token matches every message, so all pending hover actions for every menu are
        // dropped and only the latest hover can fire.
        handler.removeCallbacksAndMessages(null)
        val entries = service.showingMenus
        val size = entries.size
        // Linear search for the shown popup whose menu is host, compared by identity; index
        // becomes -1 when none matches and the hover is then ignored.
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (host === (entries.get(index) as PopupInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The popup shown after host, if any, goes to the deferred action; when host is the last
        // one, nextEntry is null. Example: three popups with host at index 1 give entry 2.
        index++
        val nextEntry = if (index < entries.size) entries.get(index) as PopupInfo else null
        val task = DeferredAction(this, nextEntry, child, host, 11)
        // postAtTime works on the uptime clock, so the delay is measured from uptimeMillis, 200 ms
        // ahead of now.
        val time = SystemClock.uptimeMillis() + 200L
        // host is the message token, so onItemHoverExit with the same menu removes this close before
        // its 200 ms delay ends.
        service.handler.postAtTime(task, host, time)
    }

    /**
     * Status changes are ignored.
     */
    override fun onStatusChanged(
        status: Int,
    ) {
    }

    override fun transformData(transform: Function2<*, *, *>?, continuation: Continuation<*>?): Any? {
        // The raw transform is wrapped in a PreferenceTransform with a null second argument, so
        // the wrapped store receives that wrapper rather than the function; its result is returned
        // unchanged.
        val initialized = PreferenceTransform(transform, null)
        return (delegate as PreferenceStore).transformData(initialized, continuation)
    }

    override fun onItemHoverExit(
        host: MenuBuilder,
        item: MenuItem,
    ) {
        val service = delegate as CascadingPopup
        // Only messages posted with host as token are removed; pending actions for other menus
        // survive, unlike onItemHoverEnter, which clears all of them.
        service.handler.removeCallbacksAndMessages(host)
    }

    override fun getData(): Flow<*>? {
        // Passes straight through to the wrapped PreferenceStore.
        return (delegate as PreferenceStore).getData()
    }

    override fun then(task: Task<Any?>): Any? {
        // The finished task is not read; the delegate, which must be a Collection here, is copied
        // into a new ArrayList, so later changes to the delegate collection do not reach the list
        // handed to ContinuationResult.of.
        val result = ArrayList<Any?>()
        result.addAll(delegate as Collection<*>)
        return ContinuationResult.of(result)
    }

    /**
     * Menu mode changes are ignored.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = delegate as ActionPresenter
        val current = presenter.menu
        // Opening the presenter's own menu is refused with false; any other menu is cast to
        // SubMenuBuilder, so a plain MenuBuilder here throws, and its item must be non-null for !!
        // to pass.
        if (menu === current) {
            return false
        }
        (menu as SubMenuBuilder).item!!
        // Without a callback the submenu open is reported as not handled.
        val callback = presenter.callback
        return if (callback != null) callback.onOpenSubMenu(menu) else false
    }

    override fun onApplyWindowInsets(
        root: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val layout = delegate as AppBarLayout
        val current = if (layout.fitsSystemWindows) insets else null
        // The incoming insets are returned as they are, so nothing is consumed.
        return insets
    }

    /**
     * Page index changes are ignored.
     */
    override fun onIndexChanged(
        index: Int,
    ) {
    }

    override fun construct(): Any? {
        val target = delegate
        // Kind 15 treats delegate as a Class and allocates it through UnsafeAllocator without
        // running any constructor; every other kind treats delegate as a no-argument Constructor
        // and invokes it.
        when (kind) {
            15 -> {
                val type = target as Class<*>
                try {
                    // Any allocation failure is rethrown as a RuntimeException naming the type and
                    // listing ways to supply instances instead.
                    return UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e,
                    )
                }
            }

            else -> {
                val constructor = target as Constructor<*>
                try {
                    // Each reflective failure becomes a RuntimeException; for
                    // InvocationTargetException the cause is unwrapped, so the exception the
                    // constructor itself threw is attached instead of the reflective wrapper.
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e,
                    )
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.cause,
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e,
                    )
                }
            }
        }
    }

    /**
     * Passes the error to the stored function, which the kind 1 constructor takes as
     * produceNewData, and returns whatever it returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCorruption(
        error: CorruptionError?,
    ): Any? {
        return (delegate as (Any?) -> Any?).invoke(error)
    }

    /**
     * Scroll progress is ignored.
     */
    override fun enumerateChanges(
        index: Int,
        positionOffset: Float,
    ) {
    }

    override fun onCanceled() {
        // Cancellation, failure and success outside kind 3 all count the latch down, so a thread
        // waiting on it wakes for any outcome; with a count of one the first call releases it and
        // later calls change nothing.
        val latch = delegate as CountDownLatch
        latch.countDown()
    }

    override fun onComplete(
        view: MediaView?,
    ) {
        // Only completion is forwarded: the binding's adCallback, if set, hears onVideoComplete,
        // while the other MediaView events here are ignored.
        val delegateRef = delegate as NativeAdBinding
        val listener = delegateRef.adCallback
        if (listener != null) {
            listener.onVideoComplete()
        }
    }

    override fun onEnterFullscreen(
        view: MediaView?,
    ) {
    }

    override fun onExitFullscreen(
        view: MediaView?,
    ) {
    }

    override fun onFailure(
        error: Exception,
    ) {
        // The exception is dropped; waiters learn only that the task ended.
        val latch = delegate as CountDownLatch
        latch.countDown()
    }

    override fun onFullscreenBackground(
        view: MediaView?,
    ) {
    }

    override fun onFullscreenForeground(
        view: MediaView?,
    ) {
    }

    override fun onPause(
        view: MediaView?,
    ) {
    }

    override fun onPlay(
        view: MediaView?,
    ) {
    }

    override fun onSuccess(result: Any?) {
        // Kind 3 reaches through a nested holder: delegate is another DelegateHolder whose own
        // delegate is a TaskRelay, and its source is completed with null, never with result;
        // trySetResult leaves an already completed source as it is.
        when (kind) {
            3 -> run {
                val holder = (delegate as DelegateHolder).delegate as TaskRelay
                holder.source.trySetResult(null)
            }
            else -> {
                val latch = delegate as CountDownLatch
                latch.countDown()
            }
        }
    }

    override fun onVolumeChange(
        view: MediaView?,
        volume: Float,
    ) {
    }

    fun updateFlag(index: Int, enabled: Boolean) {
        // When enabled is true, set(index) is called on the IndexedFlags that the kind 29
        // constructor creates.
        val flags = delegate as IndexedFlags
        if (enabled) {
            flags.set(index)
        }
    }

    @Throws(EOFException::class, ParserException::class)
    fun readBlock(type: Int, contentSize: Int, reader: ExtractorInput) {
        // Types 161 and 163 carry a block: its header and laced sample sizes are parsed and its
        // samples written; the other listed types store or skip contentSize bytes, and any other
        // type throws ParserException. blockState keeps progress across calls: 0 means the track
        // number is unread, 1 that the header is unread, 2 that the header is parsed, so stages
        // already done are skipped on a later call.
        val extractor = delegate as MkvExtractor
        val tracks = extractor.tracks
        when (type) {
            161, 163 -> {
                val scratch = extractor.scratch
                if (extractor.blockState == 0) {
                    val varintReader = extractor.varintReader
                    // The track number's length in bytes is kept because every payload size below
                    // subtracts it from contentSize.
                    extractor.blockTrackNumber = varintReader.readUnsignedVarint(reader, false, true, 8).toInt()
                    extractor.blockTrackNumberLength = varintReader.lastLength
                    extractor.blockDurationUs = C.TIME_UNSET
                    extractor.blockState = 1
                    // scratch restarts empty so the readScratch offsets below count from the first
                    // header byte after the track number.
                    scratch.reset(0)
                }
                // A block for a track number with no entry in tracks falls through to the skip at
                // the end of this branch.
                val trackInput = tracks.get(extractor.blockTrackNumber) as TrackInfo?
                if (trackInput != null) {
                    if (extractor.blockState == 1) {
                        // Three header bytes: 0 and 1 hold the timecode, 2 holds flags, and bits 1
                        // and 2 of byte 2 select the lacing. Example: byte 2 = 0x06 gives (6 and
                        // 6) shr 1 = 3.
                        extractor.readScratch(reader, 3)
                        val lacing = (scratch.data[2].toInt() and 6) shr 1
                        // Without lacing the block holds one sample filling the payload after the
                        // track number and 3 header bytes; e.g. contentSize 100 with a 1-byte
                        // track number gives 96.
                        if (lacing == 0) {
                            extractor.blockSampleCount = 1
                            var sizes: IntArray? = extractor.blockSampleSizes
                            if (sizes == null) {
                                sizes = IntArray(1)
                            } else if (sizes.size < 1) {
                                sizes = IntArray(Math.max(sizes.size * 2, 1))
                            }
                            extractor.blockSampleSizes = sizes
                            sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                        } else {
                            extractor.readScratch(reader, 4)
                            // A fourth header byte holds the sample count minus one, so stored
                            // values 0 to 255 mean 1 to 256 samples.
                            val count = (scratch.data[3].toInt() and 0xff) + 1
                            extractor.blockSampleCount = count
                            var sizes: IntArray? = extractor.blockSampleSizes
                            if (sizes == null) {
                                sizes = IntArray(count)
                            } else if (sizes.size < count) {
                                // The sizes array is reused and only grows, to the larger of
                                // double its length and count, e.g. length 4 with count 5 gives 8;
                                // old contents are not copied because every slot up to count is
                                // written below.
                                sizes = IntArray(Math.max(sizes.size * 2, count))
                            }
                            extractor.blockSampleSizes = sizes
                            var pos = 4
                            when (lacing) {
                                // All samples share the same size.
                                2 -> {
                                    // Example: 4 samples, contentSize 405 and a 1-byte track
                                    // number leave 400 bytes, so each sample gets 100.
                                    val laced = contentSize - extractor.blockTrackNumberLength - 4
                                    val sampleCount = extractor.blockSampleCount
                                    Arrays.fill(sizes, 0, sampleCount, laced / sampleCount)
                                }

                                // Each size is a run of bytes, continued while a byte equals 255.
                                1 -> {
                                    var index = 0
                                    var total = 0
                                    var last = 0
                                    while (true) {
                                        // Every sample but the last has its size coded in the
                                        // payload; the loop stops at index count - 1, which is
                                        // then filled from what remains.
                                        last = extractor.blockSampleCount - 1
                                        if (index >= last) {
                                            break
                                        }
                                        extractor.blockSampleSizes[index] = 0
                                        while (true) {
                                            val next = pos + 1
                                            // Bytes are pulled into scratch one at a time, growing
                                            // its filled length to pos + 1; e.g. bytes 255 then 10
                                            // make a size of 265 and advance pos by 2.
                                            extractor.readScratch(reader, next)
                                            val add = scratch.data[pos].toInt() and 0xff
                                            extractor.blockSampleSizes[index] += add
                                            val sum = extractor.blockSampleSizes[index]
                                            pos = next
                                            if (add != 255) {
                                                total += sum
                                                index++
                                                break
                                            }
                                        }
                                    }
                                    // Example: contentSize 500, a 1-byte track number, pos 6 after
                                    // the size bytes and earlier sizes summing 300 leave 500 - 1 -
                                    // 6 - 300 = 193 for the last sample.
                                    extractor.blockSampleSizes[last] =
                                        contentSize - extractor.blockTrackNumberLength - pos - total
                                }

                                // Sizes are EBML varints, stored as differences after the first.
                                3 -> {
                                    var index = 0
                                    var total = 0
                                    var last = 0
                                    while (true) {
                                        last = extractor.blockSampleCount - 1
                                        if (index >= last) {
                                            break
                                        }
                                        extractor.blockSampleSizes[index] = 0
                                        var byteIndex = pos + 1
                                        extractor.readScratch(reader, byteIndex)
                                        // A zero first byte has no set bit, so no varint length
                                        // can be taken from it.
                                        if (scratch.data[pos].toInt() == 0) {
                                            throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                                        }
                                        // prefixLength counts leading zero bits before the first
                                        // set bit; the varint spans that many further bytes and
                                        // the set bit is cleared from the value. Example: bytes
                                        // 0x41 0x02 give prefixLength 1 and value ((0x41 and not
                                        // 0x40) shl 8) or 2 = 258.
                                        var prefixLength = 0
                                        var value = 0L
                                        while (true) {
                                            if (prefixLength >= 8) {
                                                value = 0L
                                                pos = byteIndex
                                                break
                                            }
                                            val mask = 1 shl (7 - prefixLength)
                                            if ((scratch.data[pos].toInt() and mask) == 0) {
                                                prefixLength++
                                                continue
                                            }
                                            val lastIndex = byteIndex + prefixLength
                                            extractor.readScratch(reader, lastIndex)
                                            value = (scratch.data[pos].toInt() and 0xff and mask.inv()).toLong()
                                            while (byteIndex < lastIndex) {
                                                value = (value shl 8) or (scratch.data[byteIndex].toInt() and 0xff).toLong()
                                                byteIndex++
                                            }
                                            // After the first size, values are signed: subtracting
                                            // 2^(7n+6) - 1, with n the prefix length, centres the
                                            // range on zero. Example: a one-byte value 63 minus 63
                                            // gives 0, meaning the same size as the previous
                                            // sample.
                                            if (index > 0) {
                                                value -= (1L shl (prefixLength * 7 + 6)) - 1L
                                            }
                                            pos = lastIndex
                                            break
                                        }
                                        // The value must fit an Int before it is added to earlier
                                        // sizes; anything outside throws rather than wrapping
                                        // around.
                                        if (value < -2147483648L || value > 2147483647L) {
                                            throw ParserException.createForMalformedContainer(
                                                "EBML lacing sample size out of range.",
                                                null,
                                            )
                                        }
                                        var sampleSize = value.toInt()
                                        val laced = extractor.blockSampleSizes
                                        // Later values are differences from the previous sample's
                                        // size, so sizes are rebuilt as a running sum, e.g. a
                                        // first size of 100 then -5 gives 95.
                                        if (index != 0) {
                                            sampleSize += laced[index - 1]
                                        }
                                        laced[index] = sampleSize
                                        total += sampleSize
                                        index++
                                    }
                                    // The last sample takes what is left after the track number,
                                    // all header and size bytes counted in pos, and the other
                                    // samples.
                                    extractor.blockSampleSizes[last] =
                                        contentSize - extractor.blockTrackNumberLength - pos - total
                                }

                                else -> throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                            }
                        }
                        // Byte 0 is sign-extended before the shift, so the two bytes form a signed
                        // 16-bit offset from the cluster; e.g. 0xFF 0xFE gives -2. It is scaled to
                        // microseconds and added to clusterTimecodeUs.
                        val timecode = (scratch.data[1].toInt() and 0xff) or (scratch.data[0].toInt() shl 8)
                        extractor.blockTimeUs = extractor.clusterTimecodeUs + extractor.scaleTimecodeToUs(timecode.toLong())
                        // Every block of a track whose trackType is 2 is flagged as a key frame;
                        // for type 163 the flag also follows bit 0x80 of header byte 2, and
                        // otherwise flags are 0.
                        extractor.blockFlags =
                            if (trackInput.trackType == 2 || (type == 163 && (scratch.data[2].toInt() and 0x80) == 128)
                            ) C.BUFFER_FLAG_KEY_FRAME else 0
                        extractor.blockState = 2
                        extractor.blockSampleIndex = 0
                    }
                    // Type 163 writes and commits each sample now, then returns to state 0 for the
                    // next block. Sample times step by defaultSampleDuration / 1000 after
                    // multiplying by the index: index 2 with 20000 adds 40 to blockTimeUs.
                    if (type == 163) {
                        while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                            val written = extractor.writeSampleData(
                                reader,
                                trackInput,
                                extractor.blockSampleSizes[extractor.blockSampleIndex],
                                false,
                            )
                            val timeUs =
                                extractor.blockSampleIndex * trackInput.defaultSampleDuration / 1000 + extractor.blockTimeUs
                            extractor.commitSampleMetadata(
                                trackInput,
                                timeUs,
                                extractor.blockFlags,
                                written,
                                0,
                            )
                            extractor.blockSampleIndex++
                        }
                        extractor.blockState = 0
                        return
                    }
                    // For type 161 samples are written but not committed; each size slot is
                    // overwritten with the count writeSampleData returns, and blockState stays 2,
                    // so a later 165 payload still applies to this block.
                    while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                        val sampleIndex = extractor.blockSampleIndex
                        val sizes = extractor.blockSampleSizes
                        sizes[sampleIndex] = extractor.writeSampleData(
                            reader,
                            trackInput,
                            sizes[sampleIndex],
                            true,
                        )
                        extractor.blockSampleIndex++
                    }
                    return
                }
                // The rest of the payload after the track number bytes is skipped and the next
                // block starts again from state 0.
                reader.skipFully(contentSize - extractor.blockTrackNumberLength)
                extractor.blockState = 0
            }

            // Extra payload is kept only while a block's header is parsed (state 2) and only for
            // blockAdditionalId 4 on a V_VP9 track; otherwise it is skipped. Outside state 2 this
            // branch does nothing.
            165 -> if (extractor.blockState == 2) {
                val info = tracks.get(extractor.blockTrackNumber) as TrackInfo
                if (extractor.blockAdditionalId == 4 && "V_VP9" == info.codecId) {
                    val additional = extractor.blockAdditionalData
                    additional.reset(contentSize)
                    reader.readFully(additional.data, 0, contentSize, false)
                } else {
                    reader.skipFully(contentSize)
                }
            }

            // Extra data is stored only for the two blockAddIdType values compared here; any other
            // type skips the payload.
            16877 -> {
                extractor.requireTrackEntry(type)
                val track = extractor.currentTrack
                val format = track.blockAddIdType
                val hasExtraData =
                    format == 1685485123 || format == 1685480259
                if (hasExtraData) {
                    track.blockAddIdExtraData = ByteArray(contentSize)
                    reader.readFully(track.blockAddIdExtraData, 0, contentSize, false)
                } else {
                    reader.skipFully(contentSize)
                }
            }

            // This and the other track-level payloads need an open track entry and replace the
            // field with a fresh array of contentSize bytes.
            16981 -> {
                extractor.requireTrackEntry(type)
                extractor.currentTrack.strippedBytes = ByteArray(contentSize)
                reader.readFully(extractor.currentTrack.strippedBytes, 0, contentSize, false)
            }

            18402 -> {
                // The payload is read before the track entry is checked, then stored as AES-CTR
                // crypto data with 0 for both block-count arguments.
                val encData = ByteArray(contentSize)
                reader.readFully(encData, 0, contentSize, false)
                extractor.requireTrackEntry(type)
                extractor.currentTrack.cryptoData =
                    TrackOutput.CryptoData(C.CRYPTO_MODE_AES_CTR, encData, 0, 0)
            }

            21419 -> {
                // The id is right-aligned in a zeroed 4-byte buffer and read big-endian unsigned,
                // so shorter ids are padded with zeros on the left; e.g. 2 bytes 0x12 0x34 read as
                // 0x1234.
                val idBytes = extractor.seekEntryIdBytes
                Arrays.fill(idBytes.data, 0.toByte())
                reader.readFully(idBytes.data, 4 - contentSize, contentSize, false)
                idBytes.setPosition(0)
                extractor.seekEntryId = idBytes.readUnsignedInt().toInt()
            }

            25506 -> {
                extractor.requireTrackEntry(type)
                extractor.currentTrack.codecPrivate = ByteArray(contentSize)
                reader.readFully(extractor.currentTrack.codecPrivate, 0, contentSize, false)
            }

            30322 -> {
                extractor.requireTrackEntry(type)
                extractor.currentTrack.projectionData = ByteArray(contentSize)
                reader.readFully(extractor.currentTrack.projectionData, 0, contentSize, false)
            }

            else -> throw ParserException.createForMalformedContainer("Unexpected id: $type", null)
        }
    }

    @Throws(ParserException::class)
    fun handleIntegerElement(id: Int, value: Long) {
        // Header and encoding values are checked and throw for anything but the accepted value;
        // track values go into currentTrack after requireTrackEntry. Ids not listed are ignored,
        // unlike in readBlock, which throws.
        val extractor = delegate as MkvExtractor
        when (id) {
            // Only the listed values are accepted. Anything else aborts parsing with
            // ParserException.
            20529 -> if (value != 0L) {
                throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
            }

            20530 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
            }

            131 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.trackType = value.toInt()
            }

            136 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }

            // Timecode values pass through scaleTimecodeToUs before they are stored.
            155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)

            159 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }

            179 -> {
                extractor.requireCues(id)
                // Each cue time is appended here, while id 241 appends the matching cluster
                // position.
                extractor.cueTimes.add(extractor.scaleTimecodeToUs(value))
            }

            186 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }

            215 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }

            231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)

            238 -> extractor.blockAdditionalId = value.toInt()

            // Only the first position after each 187 start is kept, because startElement clears
            // seenClusterPositionForCue on 187; later ones in that same entry are dropped.
            241 -> if (!extractor.seenClusterPositionForCue) {
                extractor.requireCues(id)
                extractor.cueClusterPositions.add(value)
                extractor.seenClusterPositionForCue = true
            }

            // Only the element's presence matters; value is not read.
            251 -> extractor.blockHasReferenceBlock = true

            16871 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> if (value != 3L) {
                throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
            }

            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
            }

            17143 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
            }

            18401 -> if (value != 5L) {
                throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
            }

            18408 -> if (value != 1L) {
                throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
            }

            // The position is stored as an offset from segmentContentPosition, which startElement
            // sets when the segment begins.
            21420 -> extractor.seekEntryPosition = extractor.segmentContentPosition + value

            21432 -> {
                extractor.requireTrackEntry(id)
                // Only 0, 1, 3 and 15 are mapped, to 0, 2, 1 and 3; other values keep the previous
                // stereoMode.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }

            21690 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }

            21930 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }

            21938 -> {
                extractor.requireTrackEntry(id)
                val track = extractor.currentTrack
                // Storing colorValue also marks the track as carrying color info.
                track.hasColorInfo = true
                track.colorValue = value.toInt()
            }

            21998 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }

            22203 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> extractor.blockDiscardPadding = value

            30321 -> {
                extractor.requireTrackEntry(id)
                // Values 0 to 3 are stored as they are; anything else leaves projectionType
                // unchanged.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.defaultSampleDuration = value.toInt()
            }

            2807729 -> extractor.timecodeScale = value

            21945 -> {
                extractor.requireTrackEntry(id)
                // Values 1 and 2 are swapped to 2 and 1; any other value keeps the previous
                // colorRange.
                when (value.toInt()) {
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                extractor.requireTrackEntry(id)
                val transfer = ColorInfo.isoTransferCharacteristicsToColorTransfer(value.toInt())
                // Format.NO_VALUE means no mapping, and the previous value is kept.
                if (transfer != Format.NO_VALUE) {
                    extractor.currentTrack.colorTransfer = transfer
                }
            }

            21947 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
                val space = ColorInfo.isoColorPrimariesToColorSpace(value.toInt())
                if (space != Format.NO_VALUE) {
                    extractor.currentTrack.colorSpace = space
                }
            }

            21948 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    @Throws(ParserException::class)
    fun startElement(id: Int, offset: Long, size: Long) {
        val extractor = delegate as MkvExtractor
        // Requires extractor.output to be set; checkNotNull throws otherwise. Each listed id
        // resets or prepares state that the later integer and binary elements fill in.
        Assertions.checkNotNull(extractor.output)
        when (id) {
            160 -> {
                extractor.blockHasReferenceBlock = false
                extractor.blockDiscardPadding = 0L
            }

            174 -> {
                // A new TrackInfo starts from defaults that later elements override: most fields
                // begin at -1, while channelCount 1, sampleRate 8000, flagDefault true and
                // language eng stay when the file gives nothing else.
                val track = TrackInfo()
                track.width = -1
                track.height = -1
                track.colorValue = -1
                track.displayWidth = -1
                track.displayUnit = -1
                track.displayHeight = 0
                track.projectionType = -1
                track.projectionYaw = 0.0f
                track.projectionPitch = 0.0f
                track.projectionRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                // currentTrack is replaced here, so every write guarded by requireTrackEntry after
                // this goes to the new entry.
                extractor.currentTrack = track
                track.containerMode = extractor.containerMode
            }

            187 -> extractor.seenClusterPositionForCue = false

            19899 -> {
                extractor.seekEntryId = -1
                extractor.seekEntryPosition = -1L
            }

            20533 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.hasContentEncryption = true
            }

            21968 -> {
                extractor.requireTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
            }

            408125543 -> {
                val start = extractor.segmentContentPosition
                // A second Segment start at another offset is rejected; the same offset again is
                // accepted and simply stores the values once more.
                if (start != -1L && start != offset) {
                    throw ParserException.createForMalformedContainer("Multiple Segment elements not supported", null)
                }
                extractor.segmentContentPosition = offset
                extractor.segmentContentSize = size
            }

            475249515 -> {
                // Fresh lists, filled by handleIntegerElement ids 179 and 241.
                extractor.cueTimes = LongArray()
                extractor.cueClusterPositions = LongArray()
            }

            // The seek map is handled once: with cue seeking enabled and a cues position known,
            // seekForCues is set instead; otherwise an unseekable map with durationUs is sent and
            // sentSeekMap blocks repeats.
            524531317 -> if (!extractor.sentSeekMap) {
                if (extractor.seekForCuesEnabled && extractor.cuesContentPosition != -1L) {
                    extractor.seekForCues = true
                } else {
                    extractor.output.seekMap(SeekMap.Unseekable(extractor.durationUs))
                    extractor.sentSeekMap = true
                }
            }
        }
    }

    fun checkForeground() {
        val service = delegate as ScopedStorage
        // Runs only on a worker thread; checkOnWorkerThread is called before any preference is
        // read.
        service.checkOnWorkerThread()
        val prefs = service.prefs()
        // A timed-out session is marked pending; a new one starts at once only when this process's
        // importance equals 100, the case the log line reports as foreground.
        if (prefs.isSessionTimedOut(System.currentTimeMillis())) {
            service.prefs().sessionPending.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                service.logger().verbose.message("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun onForegroundChange(
        isForeground: Boolean,
        timestampMillis: Long,
    ) {
        val service = delegate as ScopedStorage
        service.checkOnWorkerThread()
        service.ensureReady()
        // A timeout marks the session pending and notifies the session handler before lastActivity
        // moves to timestampMillis; the pending flag, whether set now or earlier, then starts a
        // session at that time.
        if (service.prefs().isSessionTimedOut(timestampMillis)) {
            service.prefs().sessionPending.set(true)
            (service.component as ScopedAppComponent).sessionHandler().onTimeout()
        }
        service.prefs().lastActivity.set(timestampMillis)
        if (service.prefs().sessionPending.get()) {
            startSession(timestampMillis)
        }
    }

    fun startSession(
        timestampMillis: Long,
    ) {
        val service = delegate as ScopedStorage
        service.checkOnWorkerThread()
        val component = service.component as ScopedAppComponent
        // A disabled component starts nothing, so sessionPending stays as it was.
        if (!component.isEnabled()) {
            return
        }
        service.prefs().lastActivity.set(timestampMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        service.logger().verbose.messageWithValue(elapsedRealtime, "Session started, time")
        // The session id is the start time in whole seconds, e.g. 5123456 ms gives 5123; it is
        // written as the _sid property, saved in prefs and sent with the _s event.
        val sessionId = timestampMillis / 1000L
        service.eventLogger().setProperty(timestampMillis, sessionId, "auto", "_sid")
        service.prefs().sessionId.set(sessionId)
        service.prefs().sessionPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        service.eventLogger().logEvent("auto", "_s", bundle, timestampMillis)
        // A non-empty stored referrer is logged as a second event with the same timestamp; an
        // empty or null one logs nothing more.
        val referrer = service.prefs().sessionReferrer.get()
        if (!TextUtils.isEmpty(referrer)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", referrer)
            service.eventLogger().logEvent("auto", "_ssr", bundle2, timestampMillis)
        }
    }

    constructor(text: EditText?) {
        kind = 17
        // Each emoji constructor checks its view first, so a null view throws before any helper is
        // created.
        Preconditions.checkNotNull(text, "editText cannot be null")
        delegate = EditTextEmojiHelper(text)
    }

    constructor(view: TextView?) {
        kind = 18
        Preconditions.checkNotNull(view, "textView cannot be null")
        delegate = TextViewEmojiHelper(view)
    }

    constructor(delegate: Any?, kind: Int) {
        // Stores any delegate under any kind without checking that the two match; the cast in each
        // method decides whether a call works.
        this.kind = kind
        this.delegate = delegate
    }

    constructor(attributes: androidx.media3.common.AudioAttributes) {
        kind = 28
        // Platform attributes are built for media usage with unknown content type and no flags,
        // then passed to the API 29 and API 32 helpers when the device is at least that level; the
        // built object becomes the delegate.
        val builder = AudioAttributes.Builder()
        val configured = builder.setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA)
        val sdkInt = Util.SDK_INT
        if (sdkInt >= 29) {
            AudioAttributesApi29.applyTo(configured)
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.applyTo(configured)
        }
        delegate = configured.build()
    }

    constructor(produceNewData: (Any?) -> Any?) {
        // Kind 1 stores the function that onCorruption invokes with the error.
        kind = 1
        delegate = produceNewData
    }
}

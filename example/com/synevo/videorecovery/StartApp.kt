/*
 * Runs the app headlessly under Robolectric to show what its first screen displays. The launcher
 * activity is found through the package manager rather than named in code, so the same test works
 * for whatever the manifest declares. The activity is driven through its startup lifecycle and the
 * main looper is drained. The visible view tree is then read twice: once for its texts and once
 * drawn into a bitmap.
 */
package com.synevo.videorecovery

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hoststubs.MediaStoreProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command's host part (README): Robolectric creates the application of the manifest, this
 * registers the media-store stand-in, launches the manifest's LAUNCHER activity, prints the texts on
 * screen and writes a PNG of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: " + app.javaClass.name)
        // Registered before the activity is built, so queries to the "media" authority made while
        // the screen starts are answered.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws when no activity matches; if several match, the first one returned is
        // used.
        val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        val activityClass = Class.forName(info.name).asSubclass(android.app.Activity::class.java)
        // setClassName makes the intent explicit for the resolved activity; setup() runs create,
        // start, post-create, resume and makes it visible.
        val activity = Robolectric.buildActivity(activityClass, launch.setClassName(app, info.name)).setup().get()
        // Runs the work posted to the main looper, so layout and posted UI updates finish before
        // the views are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("Screen: " + info.name)
        printTexts(root)

        // createBitmap rejects a zero size, so a decor view that was never laid out (0 by 0) gives
        // a 1 by 1 bitmap instead.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The start.png system property overrides the path; a relative path resolves against the
        // working directory.
        val png = File(System.getProperty("start.png", "target/start-screen.png")).absoluteFile
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }

    /**
     * Depth-first and parent before children; a view that is not VISIBLE hides its whole subtree,
     * and blank texts print nothing.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

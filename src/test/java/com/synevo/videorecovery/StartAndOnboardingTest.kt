/*
 * Runs the first two screens under Robolectric. In LanguageActivity's grid of nine languages,
 * picking a row saves its code, switches the default locale and moves on to SliderActivity.
 * SliderActivity types its text one character at a time and then shows a start button that opens
 * MainActivity. A language pick changes the JVM default locale, so the locale read when the test
 * instance is made is put back after each test.
 */
package com.synevo.videorecovery

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.nitish.typewriterview.TypeWriterView
import com.synevo.videorecovery.Activity.LanguageActivity
import com.synevo.videorecovery.Activity.SliderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** The launcher's language grid and the typed onboarding. */
@RunWith(RobolectricTestRunner::class)
class StartAndOnboardingTest {
    private val startLocale: Locale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(startLocale)
    }

    @Test
    fun choosingALanguageSavesItsCodeAndOpensTheSlider() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // idle runs the tasks already due without moving the clock, so the grid's items are bound
        // before the holder lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_lang)
        assertEquals(9, grid.adapter!!.itemCount)

        // The first row reads "French".
        val row = grid.findViewHolderForAdapterPosition(0)!!.itemView
        // Position 0 must be laid out, or findViewHolderForAdapterPosition returns null and the
        // test fails.
        row.performClick()

        val prefs = activity.getSharedPreferences("Langs_btn", Context.MODE_PRIVATE)
        // The code is stored under lang_btn in the Langs_btn preferences and is also applied as
        // the default locale.
        assertEquals("fr", prefs.getString("lang_btn", null))
        assertEquals("fr", Locale.getDefault().language)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SliderActivity::class.java.name, next.component!!.className)
        // The language screen finishes itself after starting the slider.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun typingEndsWithTheButtonShownAndTheButtonOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(SliderActivity::class.java).setup().get()
        val typed = activity.findViewById<TypeWriterView>(R.id.type_slider)
        val start = activity.findViewById<Button>(R.id.start_b)
        val text = activity.getString(R.string.slidertxt)
        // The button is hidden before typing; any state other than VISIBLE passes.
        assertTrue(start.visibility != View.VISIBLE)

        // 70 ms a character: midway the text is partly typed and the button still hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70L * 5))
        // After five characters' worth of time, at least one character is typed but not all, and
        // what is shown is a prefix of the full text.
        assertTrue(typed.text.length in 1 until text.length)
        assertTrue(text.startsWith(typed.text.toString()))
        assertTrue(start.visibility != View.VISIBLE)

        // Enough time for every remaining character, plus two more steps as slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70L * (text.length + 2)))

        assertEquals(text, typed.text.toString())
        // The button is shown once the whole text is typed.
        assertEquals(View.VISIBLE, start.visibility)
        start.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Start opens the main screen and finishes the slider.
        assertTrue(activity.isFinishing)
    }
}

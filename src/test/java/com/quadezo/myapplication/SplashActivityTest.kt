/*
 * Drives SplashActivity's countdown, where time on the main looper only moves when a test idles
 * it, so each test chooses when the countdown ticks and ends. finishCountdown advances three
 * seconds and expects "Done.", a finishing splash and a started activity. The tests check that
 * this reaches MainActivity with MyApplication, with a plain Application and after the title was
 * tapped, and that nothing starts once the splash is destroyed.
 */
package com.quadezo.myapplication

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun startSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun timerText(activity: SplashActivity) = activity.findViewById<TextView>(R.id.timer).text.toString()

    // Lets the countdown end and returns the class name of the activity that the splash started.
    private fun finishCountdown(activity: SplashActivity): String? {
        // Each test here relies on the countdown ending within these three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("Done.", timerText(activity))
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun countdownEndsInMainActivityThroughMyApplication() {
        val activity = startSplash()
        assertTrue(activity.application is MyApplication)
        // idle runs only tasks already due without moving the clock, so the counting text shows
        // while nothing has started yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(timerText(activity).startsWith("App is done loading in: "))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(MainActivity::class.java.name, finishCountdown(activity))
    }

    @Test
    fun leavingSplashStopsCountdown() {
        // The looper still advances after destroy, so any start from a timer left running would
        // show up here.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().destroy().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    @Config(application = Application::class)
    fun countdownOpensMainActivityWithoutMyApplication() {
        // With a plain Application the MyApplication ad step is unavailable, yet the countdown
        // must still start MainActivity.
        assertEquals(MainActivity::class.java.name, finishCountdown(startSplash()))
    }

    @Test
    fun tappingTitleOpensPortalAndCountdownGoesOn() {
        val activity = startSplash()
        activity.findViewById<TextView>(R.id.splash_activity_title).performClick()
        // Taking the portal intent off the queue first lets finishCountdown see the MainActivity
        // start next.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.portal.example/", opened.dataString)
        assertEquals(MainActivity::class.java.name, finishCountdown(activity))
    }
}

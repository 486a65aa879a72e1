package com.quadezo.myapplication

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Starts the app as its user does, with Robolectric as the host: the launcher activity that the
// manifest declares, then each activity that the app itself starts, printing what each shows.
// Left out of the test run; run it with: mvn -B -q test -Dtest=StartApp
@RunWith(RobolectricTestRunner::class)
class StartApp {

    /**
     * Walks the view tree depth first and drops TextViews with empty text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) = println("${activity.javaClass.simpleName}: ${texts(activity.window.decorView)}")

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent): Activity {
        // The !! fails for an intent that names no component.
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get().also { show(it) }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity, so
        // !! fails there.
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var next = shadowOf(splash).nextStartedActivity
        // Moves the clock one second at a time and prints the splash at each step. This never ends
        // if the splash starts nothing.
        while (next == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            show(splash)
            next = shadowOf(splash).nextStartedActivity
        }
        // Only the first activity the splash starts is launched and printed.
        launch(next)
    }
}

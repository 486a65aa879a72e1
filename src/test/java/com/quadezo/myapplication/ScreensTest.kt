/*
 * Checks the main screen and the six page screens under Robolectric. The pages map ties each
 * screen class to the URL it must load, in the main screen's button order. start runs an activity
 * through its setup lifecycle, webView finds the mainWeb view each page screen is expected to
 * hold, and followLink fakes a navigation so back and forward have history. Every test starts
 * fresh activities, so no state carries between tests.
 */
package com.quadezo.myapplication

import android.app.Activity
import android.webkit.WebView
import android.widget.PopupMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * Shared prefix for five of the six URLs; only MainWeb loads a page outside it.
     */
    private val label = "https://sport.portal.example/search/label/"
    /**
     * linkedMapOf keeps insertion order, which the first test needs when it zips these keys with
     * the button ids.
     */
    private val pages: Map<Class<out Activity>, String> = linkedMapOf(
        MainWeb::class.java to "https://sport.portal.example/p/todays-matches.html?m=1",
        AnimationMovies::class.java to label + "%D8%AF%D9%88%D8%B1%D9%8A%20%D8%A7%D8%A8%D8%B7%D8%A7%D9%84%20%D8%A7%D9%81%D8%B1%D9%8A%D9%82%D9%8A%D8%A7",
        CarNews::class.java to label + "%D9%83%D8%A3%D8%B3%20%D8%A7%D9%84%D8%B9%D8%A7%D9%84%D9%85",
        ProfitFromTheInternet::class.java to label + "%D8%AF%D9%88%D8%B1%D9%8A%20%D8%A7%D8%A8%D8%B7%D8%A7%D9%84%20%D8%A7%D9%88%D8%B1%D9%88%D8%A8%D8%A7",
        Projectes::class.java to label + "%D8%A7%D9%84%D8%AF%D9%88%D8%B1%D9%8A%20%D8%A7%D9%84%D8%A7%D9%86%D8%AC%D9%84%D9%8A%D8%B2%D9%8A",
        SimpleIdeas::class.java to label + "%D9%83%D8%A3%D8%B3%20%D8%A7%D9%84%D8%A7%D9%85%D9%85%20%D8%A7%D9%84%D8%A7%D9%81%D8%B1%D9%8A%D9%82%D9%8A%D9%87",
    )

    /**
     * setup runs create, start, postCreate, resume and visible, so any loadUrl done while the
     * screen starts has already happened when a test reads lastLoadedUrl.
     */
    private fun start(screen: Class<out Activity>) = Robolectric.buildActivity(screen).setup().get()

    private fun webView(activity: Activity) = activity.findViewById<WebView>(R.id.mainWeb)

    // Gives the web view a page to go back to.
    private fun followLink(activity: Activity) = shadowOf(webView(activity)).run {
        // Two history entries give one step back, which the first back press in
        // backStepsThroughHistoryThenClosesTheScreen uses up.
        pushEntryToHistory(lastLoadedUrl)
        pushEntryToHistory("https://sport.portal.example/next")
    }

    @Test
    fun mainScreenButtonsOpenTheirScreens() {
        val main = start(MainActivity::class.java)
        val buttons = listOf(R.id.todaysMatches, R.id.africanChampionsLeague, R.id.worldCup,
            R.id.europeanChampionsLeague, R.id.englishLeague, R.id.africaCupOfNations)
        // A reordered button list or map fails here even if every click works; nextStartedActivity
        // also removes the intent from the queue, so each check sees only its own click.
        for ((button, screen) in buttons.zip(pages.keys)) {
            main.findViewById<android.view.View>(button).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun pageScreensLoadTheirPagesInsideTheWebView() {
        for ((screen, url) in pages) {
            val web = webView(start(screen))
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            assertTrue(web.settings.javaScriptEnabled)
            assertTrue(web.settings.loadsImagesAutomatically)
            assertTrue(web.settings.loadWithOverviewMode)
            assertNotNull(shadowOf(web).webViewClient)
            // Only these two screens are expected to set a WebChromeClient; the assert also fails
            // if any other screen starts setting one.
            val chrome = screen == AnimationMovies::class.java || screen == CarNews::class.java
            assertEquals(chrome, shadowOf(web).webChromeClient != null)
        }
    }

    @Test
    fun mainWebMenuActsOnTheWebView() {
        val activity = start(MainWeb::class.java)
        val web = shadowOf(webView(activity))
        // The PopupMenu only supplies an empty Menu for onCreateOptionsMenu to inflate into; it is
        // never shown.
        val menu = PopupMenu(activity, webView(activity)).menu
        assertTrue(activity.onCreateOptionsMenu(menu))
        assertEquals(listOf("Back", "Forward", "Refresh"), (0 until menu.size()).map { menu.getItem(it).title.toString() })

        // History first, so the back item has a page to return to; the final assert then expects
        // exactly one call per item.
        followLink(activity)
        shadowOf(activity).clickMenuItem(R.id.menu_back)
        shadowOf(activity).clickMenuItem(R.id.menu_forward)
        shadowOf(activity).clickMenuItem(R.id.menu_refresh)
        assertEquals(listOf(1, 1, 1), listOf(web.goBackInvocations, web.goForwardInvocations, web.reloadInvocations))
    }

    @Test
    fun backStepsThroughHistoryThenClosesTheScreen() {
        for (screen in pages.keys) {
            val activity = start(screen)
            followLink(activity)
            activity.onBackPressed()
            // With one step of history, the first press goes back inside the web view and the
            // screen stays open.
            assertEquals(1, shadowOf(webView(activity)).goBackInvocations)
            assertFalse(activity.isFinishing)
            // No history is left, so this press falls through to the default back handling, which
            // finishes the activity.
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
        }
    }
}

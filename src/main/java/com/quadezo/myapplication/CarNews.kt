/*
 * Uses the same single-page viewer pattern: webmain loads a fixed search page into mainWeb with
 * JavaScript and images enabled, and back presses use up WebView history before the activity
 * closes.
 */
package com.quadezo.myapplication

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_car_news.*

class CarNews : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_news)

        webmain()
    }
    private fun webmain() {

        mainWeb.loadUrl("https://sport.portal.example/search/label/%D9%83%D8%A3%D8%B3%20%D8%A7%D9%84%D8%B9%D8%A7%D9%84%D9%85")
        mainWeb.settings.javaScriptEnabled= true
        mainWeb.webViewClient = WebViewClient()
        mainWeb.settings.loadsImagesAutomatically = true
        // Overview mode opens pages zoomed out so their width fits the screen.
        mainWeb.settings.loadWithOverviewMode=true
        mainWeb.webChromeClient = WebChromeClient()


    }

    override fun onBackPressed() {
        // When canGoBack is false, the default back handling runs and finishes this activity.
        if (mainWeb.canGoBack()){
            mainWeb.goBack()
        }else {
            super.onBackPressed()
        }
    }

}

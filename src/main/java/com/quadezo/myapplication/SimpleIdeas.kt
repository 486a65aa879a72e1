/*
 * Opens a fixed search page inside a FullScreenVideoWebView and keeps back navigation within the
 * page history until none is left, after which the activity closes.
 */
package com.quadezo.myapplication

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.gurudev.fullscreenvideowebview.FullScreenVideoWebView
import kotlinx.android.synthetic.main.activity_simple_ideas.*

class SimpleIdeas : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_ideas)
        // webmain runs after setContentView because findViewById only sees views once the layout
        // is inflated.
        webmain()

    }
    private fun webmain(){
        val webView = findViewById<FullScreenVideoWebView>(R.id.mainWeb)
        webView.loadUrl("https://sport.portal.example/search/label/%D9%83%D8%A3%D8%B3%20%D8%A7%D9%84%D8%A7%D9%85%D9%85%20%D8%A7%D9%84%D8%A7%D9%81%D8%B1%D9%8A%D9%82%D9%8A%D9%87")
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        // Overview mode starts each page zoomed out so its whole width is visible.
        webView.settings.loadWithOverviewMode = true
    }


    override fun onBackPressed() {
        if (mainWeb.canGoBack()){
            mainWeb.goBack()
        }else {
            super.onBackPressed()
        }
    }
}

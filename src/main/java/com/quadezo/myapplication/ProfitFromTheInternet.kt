/*
 * Loads a fixed search page into a FullScreenVideoWebView: onCreate inflates the layout, webmain
 * looks the view up by id and configures it, and onBackPressed reaches that same view through the
 * synthetic mainWeb reference to step back through history.
 */
package com.quadezo.myapplication

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.gurudev.fullscreenvideowebview.FullScreenVideoWebView
import kotlinx.android.synthetic.main.activity_profit_from_the_internet.*

class ProfitFromTheInternet : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profit_from_the_internet)

        webmain()
    }
    private fun webmain(){
        val webView = findViewById<FullScreenVideoWebView>(R.id.mainWeb)
        webView.loadUrl("https://sport.portal.example/search/label/%D8%AF%D9%88%D8%B1%D9%8A%20%D8%A7%D8%A8%D8%B7%D8%A7%D9%84%20%D8%A7%D9%88%D8%B1%D9%88%D8%A8%D8%A7")
        // Without a WebViewClient, link taps would open outside the app; this default one keeps
        // navigation in the view.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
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

/*
 * Shows one fixed web page full-screen: onCreate inflates the layout and calls webmain, which
 * starts loading the page into the layout's mainWeb WebView and configures it, and onBackPressed
 * walks that WebView's history before leaving the activity.
 */
package com.quadezo.myapplication

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_animation_movies.*

class AnimationMovies : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_animation_movies)

        webmain()
    }
    private fun webmain() {

        mainWeb.loadUrl("https://sport.portal.example/search/label/%D8%AF%D9%88%D8%B1%D9%8A%20%D8%A7%D8%A8%D8%B7%D8%A7%D9%84%20%D8%A7%D9%81%D8%B1%D9%8A%D9%82%D9%8A%D8%A7")
        mainWeb.settings.javaScriptEnabled= true
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        mainWeb.webViewClient = WebViewClient()
        mainWeb.settings.loadsImagesAutomatically = true
        mainWeb.settings.loadWithOverviewMode=true
        mainWeb.webChromeClient = WebChromeClient()


    }

    override fun onBackPressed() {
        if (mainWeb.canGoBack()){
            mainWeb.goBack()
        }else {
            super.onBackPressed()
        }
    }

}

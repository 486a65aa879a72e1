/*
 * Hosts a fixed page in a FullScreenVideoWebView with an options menu for browsing: webmain finds
 * the view by id and loads the page, the super_menu items drive back, forward and reload, and the
 * system back key steps through page history before closing.
 */
package com.quadezo.myapplication

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.gurudev.fullscreenvideowebview.FullScreenVideoWebView
import kotlinx.android.synthetic.main.activity_main_web.*

class MainWeb : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_web)

        webmain()
    }
    private fun webmain(){
        // The synthetic mainWeb property used by the menu and back handlers points at this same
        // view, since both resolve R.id.mainWeb.
        val webView = findViewById<FullScreenVideoWebView>(R.id.mainWeb)
        webView.loadUrl("https://sport.portal.example/p/todays-matches.html?m=1")
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.loadWithOverviewMode = true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.super_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_back -> mainWeb.goBack()
            R.id.menu_forward -> mainWeb.goForward()
            R.id.menu_refresh -> mainWeb.reload()
        }
        // Returning true for every item, listed or not, marks the selection as handled, so the
        // superclass is never consulted.
        return true
    }

    override fun onBackPressed() {
        if (mainWeb.canGoBack()){
            mainWeb.goBack()
        }else {
            super.onBackPressed()
        }
    }

}

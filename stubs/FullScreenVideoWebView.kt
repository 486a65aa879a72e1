// Stand-in for the FullScreenVideoWebView library, which no reachable registry serves: a plain
// WebView that layouts can inflate.
package com.gurudev.fullscreenvideowebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class FullScreenVideoWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)

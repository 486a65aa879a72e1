// Stand-in for the app-open ad service, which is not rebuilt here: it never has an ad to show.
package com.quadezo.myapplication.ads

import android.app.Activity

object AppOpenAdService {
    // Shows an ad over activity and calls onDismissed when it closes; false when there is none.
    fun show(activity: Activity, onDismissed: () -> Unit): Boolean = false
}

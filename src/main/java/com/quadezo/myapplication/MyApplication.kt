package com.quadezo.myapplication

import android.app.Activity
import android.app.Application
import com.quadezo.myapplication.ads.AppOpenAdService

// The app's Application: it runs the app-open ad step that the splash screen ends with.
class MyApplication : Application() {

    /**
     * The caller carries on with its own flow in onShowAdComplete.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    // Shows an app-open ad when the service has one and reports completion when it closes;
    // with no ad to show, completion is reported at once.
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // When show returns true, completion waits for the ad's dismissal. On false it is reported
        // straight away below.
        val shown = AppOpenAdService.show(activity) { onShowAdCompleteListener.onShowAdComplete() }
        if (!shown) {
            onShowAdCompleteListener.onShowAdComplete()
        }
    }
}

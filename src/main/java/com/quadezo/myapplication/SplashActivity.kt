package com.quadezo.myapplication

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

// Splash screen that counts down before starting the main activity.
class SplashActivity : AppCompatActivity() {
    /**
     * This holds the whole seconds still shown on the countdown and is set to 0 once the timer
     * finishes.
     */
    private var secondsRemaining: Long = 0

    // The running countdown, cancelled when the splash screen is destroyed.
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        findViewById<ImageView>(R.id.splash_activity_image).startAnimation(AnimationUtils.loadAnimation(this,R.anim.img))

        // Create the original timer.
        createTimer(COUNTER_TIME)

        // Tapping the title opens the site in an outside app through ACTION_VIEW, and the
        // countdown keeps running.
        findViewById<TextView>(R.id.splash_activity_title).setOnClickListener{
            val i =Intent(Intent.ACTION_VIEW)
            i.data= Uri.parse("https://www.portal.example/")
            startActivity(i)

        }
    }

    // Create the loading timer
    private fun createTimer(seconds: Long) {
        val counterTextView: TextView = findViewById(R.id.timer)

        // The duration is converted from seconds to milliseconds with one tick per second. With
        // COUNTER_TIME of 3, that gives 3000 ms.
        val countDownTimer: CountDownTimer = object :
            CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 1 rounds the remaining time up. At 2999 ms left, 2999/1000 is 2, plus 1
                // gives 3, so the display counts 3, 2, 1 instead of ending at 0.
                secondsRemaining = ((millisUntilFinished / 1000) + 1)
                counterTextView.text = "App is done loading in: $secondsRemaining"
            }

            override fun onFinish() {
                secondsRemaining = 0
                counterTextView.text = "Done."

                // This is the Application instance. It is checked below so that a wrong type still
                // leads to the main screen.
                val application = application

                // Show the ad and start the app when it is dismissed; if the application
                // is not a MyApplication, start the app directly.
                if (application !is MyApplication) {
                    Log.e(LOG_TAG, "Failed to cast application to MyApplication.")
                    startMainActivity()
                    return
                }
                // The main activity starts only from the completion callback, so it opens after
                // the ad step ends, whether or not an ad was shown.
                application.showAdIfAvailable(
                    this@SplashActivity,
                    object : MyApplication.OnShowAdCompleteListener {
                        override fun onShowAdComplete() {
                            startMainActivity()
                        }
                    }
                )
            }
        }
        countDownTimer.start()
        this.countDownTimer = countDownTimer
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    // Start the MainActivity
    fun startMainActivity() {
        // The splash activity is finished here, so back on MainActivity leaves the app.
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * This is the countdown length in seconds. It is multiplied by 1000 for CountDownTimer.
         */
        private const val COUNTER_TIME = 3L
        private const val LOG_TAG = "SplashActivity"
    }
}

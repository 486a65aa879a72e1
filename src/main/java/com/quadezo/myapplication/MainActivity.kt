/*
 * Shows the main layout and makes each of its six buttons start one page screen through open,
 * which builds an explicit intent; MainActivity never finishes itself.
 */
package com.quadezo.myapplication

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_main.*

// Main screen: one button for each page screen.
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // ScreensTest zips its button list with its pages map by position, so these pairs must
        // keep that order.
        todaysMatches.setOnClickListener { open(MainWeb::class.java) }
        africanChampionsLeague.setOnClickListener { open(AnimationMovies::class.java) }
        worldCup.setOnClickListener { open(CarNews::class.java) }
        europeanChampionsLeague.setOnClickListener { open(ProfitFromTheInternet::class.java) }
        englishLeague.setOnClickListener { open(Projectes::class.java) }
        africaCupOfNations.setOnClickListener { open(SimpleIdeas::class.java) }
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
    }
}

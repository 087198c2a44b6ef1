/*
 * Puts the home feed screen in the home layout's fragment container on first creation only. On
 * recreation the fragment manager restores the screen, so it is not added twice.
 */
package com.caldano.gritty.ui.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.di.injection.HomeScreen
import com.caldano.focusfunctionalfit.R

/** The launcher: hosts the home feed, [HomeScreen]. */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, HomeScreen()).commit()
        }
    }
}

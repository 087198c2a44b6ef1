package com.caldano.gritty.ui.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.caldano.focusfunctionalfit.R

/** The launcher: hosts the home feed. */
class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
    }
}

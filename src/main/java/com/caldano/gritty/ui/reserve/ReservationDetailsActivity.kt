package com.caldano.gritty.ui.reserve

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caldano.gritty.ui.navigation.Navigator

/** A reservation's screen, opened by [ReserveRoute] with the reservation's id. */
class ReservationDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = Navigator.destination(this@ReservationDetailsActivity) })
    }
}

/*
 * The whole content is a single text view showing the classes-completed string, built in code with
 * no layout file or data.
 */
package com.caldano.gritty.ui.navigation

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.caldano.focusfunctionalfit.R

/** The classes the member has taken. */
class ClassesCompletedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.classes_completed) })
    }
}

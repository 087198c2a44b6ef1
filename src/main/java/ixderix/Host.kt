/*
 * An activity whose content is nameView with the session screen name. Its injector, settings,
 * image wrapper, queue sender and session store are lateinit, are never set here, and are not read
 * here.
 */
package ixderix

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.checkin.StrictlyNecessaryEventSender
import app.checkin.nameView
import com.caldano.focusfunctionalfit.R
import common.QueueEvent
import dagger.android.DispatchingAndroidInjector
import db.PicassoWrapper
import logging.Logger
import settings.MarianaSettings

/** The member's session screen. */
class Host : AppCompatActivity() {
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    lateinit var marianaSettings: MarianaSettings
    lateinit var picassoWrapper: PicassoWrapper
    lateinit var queueEvents: StrictlyNecessaryEventSender<QueueEvent>
    lateinit var sessionStore: HostSessionStore

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.enter()
        // super.onCreate runs before setContentView, as an AppCompatActivity needs.
        super.onCreate(savedInstanceState)
        setContentView(nameView(R.string.screen_name_session))
    }
}

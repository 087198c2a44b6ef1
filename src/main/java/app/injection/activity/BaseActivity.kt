/*
 * Declares the presenter, state and navigator as lateinit fields, set from outside. Reading one
 * before it is set throws UninitializedPropertyAccessException.
 */
package app.injection.activity

import androidx.appcompat.app.AppCompatActivity
import checkin.ActivityState
import com.caldano.gritty.ui.navigation.Navigator

/** The base of the tab activities: their presenter, their state and the navigator. */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var presenter: ActivityPresenter
    lateinit var state: ActivityState
    lateinit var navigator: Navigator
}

package app.injection.activity

import androidx.appcompat.app.AppCompatActivity
import checkin.ActivityState
import com.caldano.gritty.ui.navigation.Navigator

/** The base of the tab activities: their presenter, their state and the navigator. */
abstract class BaseActivity : AppCompatActivity() {
    lateinit var viewModel: ActivityPresenter
    lateinit var navigator: ActivityState
    lateinit var presenter: Navigator
}

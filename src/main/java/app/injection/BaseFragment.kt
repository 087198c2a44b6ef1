/*
 * Declares the fields every schedule list fragment shares. Both must be set from outside before
 * use, or access throws UninitializedPropertyAccessException.
 */
package app.injection

import androidx.fragment.app.Fragment
import app.ui.components.ComponentFactory

/** The base of the schedule's list fragments: their list view model and the holders of their list. */
abstract class BaseFragment : Fragment() {
    lateinit var viewModel: ListViewModel
    lateinit var componentFactory: ComponentFactory
}

package base

import androidx.fragment.app.Fragment

/** The base of the app's content fragments (each is injected by the composition root when it attaches). */
abstract class BaseFragment : Fragment()

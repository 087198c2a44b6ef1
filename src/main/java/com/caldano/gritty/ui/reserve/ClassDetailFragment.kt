/*
 * Shows the details of one class. The fragment reads the class id from its arguments and sends it
 * to a state machine as an Init action each time its view is created. It then renders every
 * ClassDetailState assigned to its state property, inside a coroutine on the view's
 * lifecycleScope. Rendering toggles the empty state, the secondary message, the action button, a
 * snackbar, the class list and the share button. The binding exists only between onCreateView and
 * onDestroyView. componentFactory and classDetailStateMachine must be assigned before the view is
 * created.
 */
package com.caldano.gritty.ui.reserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import component.ComponentAdapter
import adapter.Identifiable
import app.checkin.ShareIntents
import app.checkin.ShareType
import com.google.android.material.snackbar.Snackbar
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.analytics.ViewEventLogger
import com.caldano.gritty.repository.models.ShareScheduledClass
import db.withArgs
import app.ui.components.ComponentFactory
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import app.ui.bindings.ClassDetailBinding
import base.BaseFragment
import logging.Logger
import app.injection.Injectable

class ClassDetailFragment : BaseFragment(), ReserveScreen, Injectable {

    companion object {
        /**
         * The id travels in the arguments bundle, so a fragment the system recreates still finds
         * it when classId is first read.
         */
        fun newInstance(classId: String): ClassDetailFragment {
            Logger.logMethod()
            // The "classIdKey" key must match the one read in classId.
            return ClassDetailFragment().withArgs("classIdKey" to classId)
        }
    }

    init {
        Logger.logConstructor()
    }

    override val toolbarTitleRes = R.string.class_details

    override val toolbarVisible = true

    /**
     * Nothing in this class assigns these lateinit fields, so reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var componentFactory: ComponentFactory

    lateinit var classDetailStateMachine: ClassDetailStateMachine

    lateinit var viewEventLogger: ViewEventLogger

    private var _binding: ClassDetailBinding? = null

    /**
     * _binding is only set between onCreateView and onDestroyView, so reading it outside that
     * window throws.
     */
    private val binding: ClassDetailBinding
        get() = _binding!!

    /**
     * This is first read in onViewCreated. It throws if the arguments are missing or hold no
     * string under the key.
     */
    private val classId: String by lazy {
        requireArguments().getString("classIdKey")!!
    }

    /**
     * The adapter is created once, on its first read in onViewCreated. After a view is destroyed,
     * the same instance is attached to the next RecyclerView, so componentFactory must be set
     * before that first read.
     */
    private val adapter: ComponentAdapter by lazy {
        ComponentAdapter(componentFactory)
    }

    // Every new state is rendered in a coroutine.
    override var state: ClassDetailState by Delegates.observable<ClassDetailState>(
        ClassDetailState.Loading
    ) { _, _, newState ->
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            // Runs on the view's lifecycleScope. A state that arrives while there is no view is
            // dropped; the next view submits Init again.
            when (newState) {
                is ClassDetailState.Loading -> Logger.trace { "state: Loading" }

                is ClassDetailState.Empty -> {
                    Logger.trace { "state: Empty" }
                    showEmptyState()
                }

                is ClassDetailState.Content -> {
                    Logger.trace { "state: Content" }
                    hideEmptyState()
                }

                is ClassDetailState.Error -> {
                    Logger.trace { "state: Error" }
                    hideEmptyState()
                    showSnackbar(newState.message)
                }

                is ClassDetailState.ButtonState -> {
                    Logger.trace { "state: ButtonState" }
                    // Rebinding newState here picks between the Visible and Hidden subtypes.
                    when (val buttonState: ClassDetailState.ButtonState = newState) {
                        is ClassDetailState.ButtonState.Visible -> {
                            Logger.trace { "state: ButtonState.Visible" }
                            // showSecondaryMessage returns Unit, not null, so the elvis branch
                            // runs only when secondaryMessage is null. A null message therefore
                            // hides any text left from an earlier state.
                            buttonState.secondaryMessage?.let {
                                showSecondaryMessage(it)
                            } ?: hideSecondaryMessage()
                            showActionButton(
                                buttonState.buttonText,
                                buttonState.onClick
                            )
                        }

                        is ClassDetailState.ButtonState.Hidden -> {
                            // Hidden clears both the message and the action button through
                            // hideBanner.
                            Logger.trace { "state: ButtonState.Hidden" }
                            hideSecondaryMessage()
                            hideBanner()
                        }
                    }
                }

                is ClassDetailState.ButtonState.Hidden -> {
                    Logger.trace { "state: hide banner" }
                    hideBanner()
                }

                is ClassDetailState.ClassList -> {
                    Logger.trace { "state: ClassList" }
                    renderClasses(newState.classes)
                }

                is ClassDetailState.ShareReady -> {
                    Logger.trace { "state: $newState" }
                    // A ShareReady state whose shareScheduledClass is null leaves the share button
                    // as it already was.
                    val shareScheduledClass = newState.shareScheduledClass
                    shareScheduledClass?.let {
                        showShareButton(shareScheduledClass)
                    }
                }
            }
        }
    }

    private fun showEmptyState() {
        Logger.logMethod()
        // Only the Empty state shows this view; Content and Error hide it again.
        binding.emptyState.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        Logger.logMethod()
        binding.emptyState.visibility = View.GONE
    }

    private fun showSecondaryMessage(secondaryMessage: String) {
        Logger.logMethod()
        binding.secondaryMessage.run {
            visibility = View.VISIBLE
            text = secondaryMessage
        }
    }

    private fun hideSecondaryMessage() {
        Logger.logMethod()
        binding.secondaryMessage.visibility = View.GONE
    }

    private fun showActionButton(
        actionButtonText: String,
        onClick: (View) -> Unit
    ) {
        Logger.logMethod()
        binding.actionButton.run {
            visibility = View.VISIBLE
            text = actionButtonText
            // Setting the listener replaces the previous one, so repeated Visible states keep only
            // the latest onClick.
            setOnClickListener(onClick)
        }
    }

    private fun hideBanner() {
        Logger.logMethod()
        // Only actionButton is hidden here; the secondary message is handled separately.
        binding.actionButton.visibility = View.GONE
    }

    private fun showSnackbar(message: String) {
        Logger.logMethod()
        // Each Error state shows its own long snackbar, anchored to snackbarAnchor.
        Snackbar.make(
            binding.snackbarAnchor,
            message,
            Snackbar.LENGTH_LONG
        ).show()
    }

    private fun renderClasses(data: List<Identifiable>) {
        Logger.logMethod()
        adapter.submitList(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.logMethod()
        // attachToParent is false because the fragment's container adds the returned root view
        // itself.
        _binding = ClassDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        Logger.logMethod()
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The adapter is attached before Init is submitted, so a ClassList state has a
            // RecyclerView to fill.
            recyclerView.adapter = adapter
        }
        Logger.trace { "classDetailStateMachine.submit(ClassDetailAction.Init($classId))" }
        // Init is submitted on every view creation, so a view rebuilt from the back stack asks for
        // its data again. Results come back through the state setter.
        classDetailStateMachine.submit(
            ClassDetailAction.Init(classId)
        )
        // The share button only gets its icon here. It becomes visible, with a click listener,
        // only when a ShareReady state carries a class.
        binding.shareLayout.shareButton.setImageResource(R.drawable.ic_share)
    }

    override fun onDestroyView() {
        Logger.logMethod()
        super.onDestroyView()
        // Dropping the binding releases the old views, and binding throws until the next
        // onCreateView.
        _binding = null
    }

    private fun showShareButton(shareScheduledClass: ShareScheduledClass) {
        Logger.logMethod()
        binding.shareLayout.shareButton.run {
            visibility = View.VISIBLE
            // The listener captures this shareScheduledClass, and a later ShareReady state
            // replaces it.
            setOnClickListener { onShareClicked(shareScheduledClass, it) }
        }
    }

    private fun onShareClicked(shareScheduledClass: ShareScheduledClass, view: View) {
        Logger.trace { "share button clicked" }
        // A plain-text share intent, built from the class and the fragment's resources, is wrapped
        // in a chooser and started from this fragment.
        startActivity(
            ShareIntents.chooser(
                ShareIntents.textIntent(resources, shareScheduledClass),
                ShareType.TEXT_PLAIN
            )
        )
    }
}

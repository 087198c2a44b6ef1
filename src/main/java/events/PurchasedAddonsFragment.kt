/*
 * Shows the add-ons bought for one reservation and lets the user buy another. newInstance stores
 * the reservation id, location id and history flag as arguments, read lazily here. On each resume
 * the fragment sends PageResumed to stateMachine, which answers by writing state; the state setter
 * maps screen states to the loading view, the adapter's components or an error message, and a
 * count update to the header title. componentFactory and stateMachine must be assigned before the
 * view is created and the page resumes, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import component.ComponentAdapter
import app.checkin.AddonsPage
import app.checkin.ComponentsUpdated
import app.checkin.EmptyScreenState
import app.checkin.ErrorScreenState
import app.checkin.HiddenScreenState
import app.checkin.InitialScreenState
import app.checkin.StateCallback
import app.checkin.showMessage
import app.ui.bindings.PurchasedAddonsBinding
import app.ui.components.ComponentFactory
import events.UiEvent as PurchasedAddonsState
import base.BaseFragment
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.analytics.ViewEventLogger
import db.withArgs
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import logging.Logger
import screens.TitledScreen

class PurchasedAddonsFragment : BaseFragment(), StateCallback<PurchasedAddonsState>, TitledScreen {

    init {
        Logger.logConstructed()
    }

    /**
     * The key must match the one written in newInstance; a missing argument makes the !! throw on
     * first access.
     */
    val locationId: String by lazy {
        requireArguments().getString("LOCATION_ID_KEY_KEY+PurchasedAddonsFragment")!!
    }

    val reservationId: String by lazy {
        requireArguments().getString("RESERVATION_ID_KEY+PurchasedAddonsFragment")!!
    }

    /**
     * Defaults to false when the argument is absent.
     */
    val isHistory: Boolean by lazy {
        requireArguments().getBoolean("IS_HISTORY_ID_KEY+PurchasedAddonsFragment")
    }

    /**
     * Built on first access, which is in onViewCreated, so componentFactory must be set by then.
     */
    val adapter by lazy { ComponentAdapter(componentFactory) }

    override val isTopLevel = true

    lateinit var componentFactory: ComponentFactory

    lateinit var viewEventLogger: ViewEventLogger

    lateinit var stateMachine: PurchasedAddonsStateMachine

    /**
     * Non-null only while the view exists; cleared in onDestroyView.
     */
    private var binding: PurchasedAddonsBinding? = null

    /**
     * Each new state is applied inside lifecycleScope, so writes from background threads reach the
     * views on the main thread. It is the view's lifecycleScope: a state that arrives while there is
     * no view is dropped, and the next resume loads the list again.
     */
    override var state: PurchasedAddonsState by Delegates.observable(PurchasedAddonsState.View(InitialScreenState)) { _, _, newState ->
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            // View states change the loading view, list or message; AddonsCountUpdated only
            // changes the header title.
            when (newState) {
                is PurchasedAddonsState.View -> {
                    Logger.logTrace { "state=$newState" }
                    when (val viewState = newState.viewState) {
                        is EmptyScreenState -> { requireBinding().loadingView.visibility = View.VISIBLE }
                        is HiddenScreenState -> { requireBinding().loadingView.visibility = View.GONE }
                        is ComponentsUpdated -> adapter.setComponents(viewState.components)
                        is ErrorScreenState -> requireBinding().layoutFragmentWithButton.showMessage(viewState.message)
                        else -> Logger.logUnexpected { "unexpected viewState=$viewState" }
                    }
                }
                is PurchasedAddonsState.AddonsCountUpdated -> {
                    // The logged text names uiEvent, while the value used comes from newState.
                    Logger.logTrace { "header.title.text = getString(R.string.add_ons_with_count, uiEvent.count)" }
                    requireBinding().header.title.text = getString(R.string.add_ons_with_count, newState.count)
                }
            }
        }
    }

    @StringRes
    override val titleRes: Int = R.string.add_ons

    /**
     * Throws if called while there is no view.
     */
    private fun requireBinding(): PurchasedAddonsBinding = binding!!

    override fun onResume() {
        Logger.logEntered()
        super.onResume()
        Logger.logTrace { "stateMachine.send(PageResumed)" }
        // Sent on every resume, so the list is requested again whenever the page returns to the
        // foreground.
        stateMachine.send(PurchasedAddonsAction.PageResumed(AddonsPage, isHistory))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.logEntered()
        super.onViewCreated(view, savedInstanceState)
        requireBinding().recyclerView.adapter = adapter
        // History mode only hides the button; its text and click listener are still set below.
        if (isHistory) {
            requireBinding().buyAnotherButton.visibility = View.GONE
        }
        requireBinding().buyAnotherButton.text = getString(R.string.purchase_another_add_on)
        requireBinding().buyAnotherButton.setOnClickListener { onBuyAnotherClicked(it) }
    }

    private fun onBuyAnotherClicked(@Suppress("unused_parameter") view: View) {
        Logger.logTrace { "buy another clicked" }
        stateMachine.send(PurchasedAddonsAction.BuyAnotherClicked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.logEntered()
        binding = PurchasedAddonsBinding.inflate(inflater, container, false)
        return with(requireBinding()) { root }
    }

    override fun onDestroyView() {
        Logger.logEntered()
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive by the fragment.
        binding = null
    }

    companion object {
        /**
         * isHistory defaults to false, which keeps the buy-another button visible.
         */
        fun newInstance(reservationId: String, locationId: String, isHistory: Boolean = false): PurchasedAddonsFragment {
            Logger.logEntered { "reservationId=$reservationId, locationId=$locationId" }
            return PurchasedAddonsFragment().withArgs(
                    "RESERVATION_ID_KEY+PurchasedAddonsFragment" to reservationId,
                    "LOCATION_ID_KEY_KEY+PurchasedAddonsFragment" to locationId,
                    "IS_HISTORY_ID_KEY+PurchasedAddonsFragment" to isHistory)
        }
    }
}

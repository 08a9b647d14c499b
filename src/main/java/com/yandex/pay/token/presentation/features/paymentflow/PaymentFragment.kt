/*
 * Shows the token payment screen on top of the shared base payment fragment, using two view models
 * built from a payment-scoped Dagger component tied to the payment navigation graph's back stack
 * entry. viewModel handles the avatar, payment, content and bottom-bar actions. viewModelGraph,
 * owned by the graph entry, takes the pay button and runs payment completion. The component is
 * built from the activity component found on an ancestor fragment or the activity, so this
 * fragment must sit inside the token payment graph before either view model is first read.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$ActivityComponentImpl`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$PaymentComponentFactory`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$PaymentComponentImpl`

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.creditsplit.CreditSplitCardSettingResult
import com.yandex.pay.base.presentation.features.payment.BasePaymentFragment
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.PlusTrial
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IAvatarActionsHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.IBottomBarActionsHandler
import com.yandex.pay.core.widgets.plus.card.PlusCardTopUpAmount
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.core.di.components.ScopedComponentDelegate
import com.yandex.pay.core.di.components.abstrations.IActivityComponentHost
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.yazeka.R
import kotlinx.coroutines.launch

internal class PaymentFragment : BasePaymentFragment<State>() {

    /**
     * Built lazily on first access: ScopedComponentDelegate gets the graph's back stack entry and
     * a block that creates the payment component, and factoryProvider2 supplies this view model's
     * factory. The fragment itself owns the saved state, and the current entry's savedStateHandle
     * is passed along with the arguments.
     */
    override val viewModel: PaymentViewModel by viewModels {
        // getBackStackEntry throws if the token payment graph is not on the back stack, so reading
        // viewModel outside that graph fails.
        val backStackEntry = findNavController().getBackStackEntry(R.id.token_payment_graph)
        val component = ScopedComponentDelegate(backStackEntry) {
            val activityComponent = findActivityComponent()
            `DaggerSdkComponent$PaymentComponentFactory`(
                activityComponent.sdkComponentImpl,
                activityComponent.sessionComponentImpl,
                activityComponent.activityComponentImpl,
                0,
            ).create()
        }.value as `DaggerSdkComponent$PaymentComponentImpl`
        // The cast throws ClassCastException if the provider yields any other factory type.
        val factory = component.factoryProvider2.get() as PaymentViewModel_Factory_Impl
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { factory.create() }
    }

    /**
     * Each of the four handlers returns the same viewModel, so all base-fragment actions reach one
     * instance.
     */
    override val avatarActionsHandler: IAvatarActionsHandler
        get() = viewModel

    override val paymentActionsHandler: BasePaymentViewModel<*>
        get() = viewModel

    override val contentActionsHandler: BasePaymentViewModel<*>
        get() = viewModel

    override val bottomBarActionsHandler: IBottomBarActionsHandler
        get() = viewModel

    // Scoped to the payment navigation graph so it is shared by the graph's screens
    private val viewModelGraph: PaymentViewModelGraph by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.token_payment_graph) },
    ) {
        // Same component construction as for viewModel, but it reads factoryProvider instead of
        // factoryProvider2.
        val backStackEntry = findNavController().getBackStackEntry(R.id.token_payment_graph)
        val component = ScopedComponentDelegate(backStackEntry) {
            val activityComponent = findActivityComponent()
            `DaggerSdkComponent$PaymentComponentFactory`(
                activityComponent.sdkComponentImpl,
                activityComponent.sessionComponentImpl,
                activityComponent.activityComponentImpl,
                0,
            ).create()
        }.value as `DaggerSdkComponent$PaymentComponentImpl`
        val factory = component.factoryProvider.get() as PaymentViewModelGraph_Factory_Impl
        // The graph entry is the saved-state owner, matching ownerProducer. The view model
        // therefore lives as long as the graph entry, not this destination.
        ViewModelSavedStateFactory(
            findNavController().getBackStackEntry(R.id.token_payment_graph),
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { factory.create() }
    }

    // Nearest parent fragment hosting the activity component, falling back to the activity
    private fun findActivityComponent(): `DaggerSdkComponent$ActivityComponentImpl` {
        // Walks parents from the nearest outward and takes the first host. The activity is checked
        // only when no ancestor fragment is a host, and error throws IllegalStateException when
        // neither is.
        val host = generateSequence(parentFragment) { it.parentFragment }
            .firstOrNull { it is IActivityComponentHost }
            ?: activity?.takeIf { it is IActivityComponentHost }
            ?: error(
                String.format(
                    "No IActivityComponentHost was found for %s",
                    PaymentFragment::class.java.canonicalName,
                )
            )
        return (host as IActivityComponentHost).component as `DaggerSdkComponent$ActivityComponentImpl`
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The main button goes to viewModelGraph, not viewModel, and is set before the base view
        // setup runs.
        binding.ypayBottomBar.setOnMainButtonClick { viewModelGraph.onPayClick() }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Emits a success snackbar that takes message as its single format argument, then calls
     * onAddCardClick.
     */
    override fun onNewCardBound(message: String?) {
        viewModel.snackbarDataEmitter.emitSnackbarData(
            SnackbarEvent.Show(
                R.string.ypay_payment_added_card,
                listOf(message),
                0,
                iconRes = R.drawable.ypay_ic_success_small_white
            )
        )
        viewModel.onAddCardClick()
    }

    override fun onContentLoadingComplete() {
        val logger: MetricaPerfomanceLogger = viewModel.performanceMetricsLogger
        // The flag makes the start-time event go out once per logger. It is set before sending.
        // For example, appStartTime 1000 and a current time of 1850 send 850.
        if (!logger.appStartTimeLogged) {
            val elapsed = System.currentTimeMillis() - logger.appStartTime
            logger.appStartTimeLogged = true
            logger.metrica.send(PayEvent.PaymentScreenStartTime(elapsed))
        }
    }

    override fun onOpenCartClick(isCartOpen: Boolean) {
        viewModel.onOpenCartClick(isCartOpen)
    }

    override fun onStartFullPaymentProcess(userPaymentMethod: UserPaymentMethod, plusTrial: PlusTrial?) {
        // Runs in the graph view model's scope, so completion is not tied to this fragment's view
        // and is cancelled only when that view model is cleared. userPaymentMethod and plusTrial
        // are not used.
        viewModelGraph.viewModelScope.launch {
            viewModelGraph.completePayment()
        }
    }

    // Stubs
    override fun onCreditPaymentMethodSettingResult(result: CreditSplitCardSettingResult) {}
    override fun topUpPlusCard(amount: PlusCardTopUpAmount) {}
    override fun startUserUpgrade() {}
    override fun stopPaymentProcess() {}
    override fun showErrorMessage() {}
    override fun onStartNewSbpTokenPaymentProcess(plusTrial: PlusTrial?) {}
    override fun onStartSplitPaymentProcess(
        userPaymentMethod: UserPaymentMethod,
        splitPlan: SplitPlan,
        plusTrial: PlusTrial?,
    ) {}
}

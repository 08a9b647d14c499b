/*
 * Shared base for payment screens. It holds the observable payment state and reacts to the result
 * of a fast-payment bank choice: it waits for the transaction to ask for a bank, finds the chosen
 * bank in the repository and hands it to the transaction through its selection bridge. It also
 * opens the payment web view as the new root screen, taking the URL from the caller or else from
 * the stored payment URL metadata. Every failure path and cancellation ends in stopPayment, which
 * resets the state and cancels any running start job.
 */
package com.yandex.pay.presentation.main

import com.yandex.pay.presentation.main.state.`PaymentState$Initial`
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import com.yandex.iot.web.di.WebModule
import com.yandex.pay.base.core.models.banks.AvailablePaymentsBank
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository
import com.yandex.pay.base.presentation.features.payment.sbp.SelectedBankIdResult
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.domain.repositories.paymenturl.PaymentUrlMetaInfoRepository
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaResult
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.presentation.main.state.PaymentState
import com.yandex.pay.presentation.navigation.destination.PaymentDestination
import com.yandex.pay.presentation.navigation.destination.PaymentWebViewDestination
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal abstract class GlobalPaymentViewModel(
    state: WebModule,
    storeConfig: DefaultStoreConfig,
    router: FullscreenRouterImpl,
    holder: FeaturesFactoriesHolder,
    internal val metrica: Metrica,
    destinationsProvider: Map<Class<*>, @JvmSuppressWildcards Any>,
    protected val globalPaymentInteractor: PaymentInteractorUrlFlow,
    private val availablePaymentsBanksRepository: AvailablePaymentsBanksRepository,
    protected val paymentUrlMetaInfoRepository: PaymentUrlMetaInfoRepository,
    internal val snackbarDataEmitter: SnackbarDataChannel,
) : BaseViewModel<Any?, Any?>(state, storeConfig, router) {

    /**
     * Starts as Initial, and stopPayment sets it back to Initial, so observers can treat Initial
     * as "no payment in progress".
     */
    val paymentStateFlow = MutableStateFlow<PaymentState>(`PaymentState$Initial`.INSTANCE)

    /**
     * Kept so stopPayment can cancel a start that is still running; it is cleared to null after
     * cancelling.
     */
    private var startPaymentJob: Job? = null

    init {
        val bankSdkFeatureAction = (holder.features[BankSdkFeatureImpl::class.java] as NfcFeatureFactory?)?.create() as? BankSdkFeatureImpl
        val paymentDestination = destinationsProvider[PaymentDestination::class.java] as PaymentDestination
    }

    private suspend fun onBankSelected(
        selectedBankIdResult: SelectedBankIdResult,
        gpmVm: GlobalPaymentViewModel,
    ) {
        when (selectedBankIdResult) {
            is SelectedBankIdResult.Selected -> {
                // The safe cast drops every other transaction state, so this suspends until the
                // first NewSbpTokenRequest arrives.
                val transactionState = globalPaymentInteractor.internalTransactionState
                    .mapNotNull { it as? TransactionState.NewSbpTokenRequest }
                    .first()
                // Null when the request carries no bridge or the bridge has no handler; either
                // case goes to the first error branch below.
                val selectionBridgeHandler = transactionState.bankSelectionBridge?.handler as MutableSharedFlow<AvailablePaymentsBank>?
                val selectedBank = (availablePaymentsBanksRepository.stateFlow.value as? AvailablePaymentsBanksRepository.State.Data)
                    ?.banksSet?.firstOrNull { it.data.memberId == selectedBankIdResult.id }

                // The bridge is checked first, so a request with neither a bridge nor a matching
                // bank is reported as the exception, not the logic error.
                if (selectionBridgeHandler == null) {
                    gpmVm.metrica.reportException(
                        NullPointerException("BankSelectionBridge"),
                        "NullSelectionBridgeOnBankSelected",
                    )

                    // stopPayment only launches a coroutine, so the snackbar below is sent without
                    // waiting for the state reset.
                    gpmVm.stopPayment()
                    snackbarDataEmitter.emitSnackbarData(
                        SnackbarEvent.Show(
                            titleRes = com.yandex.yazeka.R.string.ypay_addcard_add_card_generic_error,
                            iconRes = com.yandex.yazeka.R.drawable.ypay_ic_error,
                        )
                    )
                } else if (selectedBank == null) {
                    gpmVm.metrica.reportLogicError("NullBankOnBankSelected")

                    gpmVm.stopPayment()
                    snackbarDataEmitter.emitSnackbarData(
                        SnackbarEvent.Show(
                            titleRes = com.yandex.yazeka.R.string.ypay_addcard_add_card_generic_error,
                            iconRes = com.yandex.yazeka.R.drawable.ypay_ic_error,
                        )
                    )
                } else {
                    // Hands the bank to the waiting transaction. The call may suspend until the
                    // shared flow accepts the value.
                    selectionBridgeHandler.emit(selectedBank)
                }
            }
            is SelectedBankIdResult.Cancelled -> {
                // The user backed out, so the payment is reset without an error snackbar.
                gpmVm.stopPayment()
            }
        }
    }

    internal suspend fun navToWebView(event: GlobalPaymentViewModel, url: String?) {
        // Read from the passed-in model, not from this one. It is null unless the metadata result
        // is Success.
        val longUrl = (event.paymentUrlMetaInfoRepository.getPaymentUrlMetaResult() as? GetPaymentUrlMetaResult.Success)?.longUrl
        // The URL is passed as a JSON-encoded nullable string: abc arrives as "abc" with quotes,
        // and if both the argument and longUrl are null it arrives as null.
        event.router.newRootChainFlow(
            PaymentWebViewDestination::class.java,
            mapOf("url" to Json.encodeToString(String.serializer().nullable, url ?: longUrl)),
            navOptions {
                // Removes the splash graph, itself included, from the back stack, so Back from the
                // web view cannot return to it.
                popUpTo(com.yandex.yazeka.R.id.splash_graph) {
                    inclusive = true
                }
                anim {
                    enter = com.yandex.yazeka.R.anim.ypay_fade_in
                    exit = com.yandex.yazeka.R.anim.ypay_fade_out
                }
            }
        )
    }

    internal fun stopPayment() {
        viewModelScope.launch {
            // Runs inside the launched coroutine, so observers see Initial only once that
            // coroutine runs, not when stopPayment returns.
            paymentStateFlow.value = `PaymentState$Initial`.INSTANCE

            startPaymentJob?.cancel()
            startPaymentJob = null
        }
    }
}

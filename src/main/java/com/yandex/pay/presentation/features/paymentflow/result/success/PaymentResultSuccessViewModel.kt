/*
 * Drives the success screen shown after a payment. On creation it starts two intents: one keeps
 * collecting the user-details flow, and the other reads the saved payment result, checks that it
 * describes a finished or successful transaction, and reduces the screen state with a mapped
 * success banner. Missing or inconsistent input is reported to Metrica as a logic error. Back
 * press clears pending snackbars in a coroutine and finishes the payment flow.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import com.yandex.pay.base.metrica.events.`EventUnreachedState$PaymentResultSuccessWrongState`
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.launch

import com.yandex.pay.base.core.models.renderdetails.SuccessBannerState
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.presentation.features.loading.BaseLoadingViewModelObserveUserDetails11
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.pay.domain.usecases.paymentdetails.GetSuccessBannerUseCase
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory
import com.yandex.pay.feature.plus.sdk.impl.internal.PlusSdkFeatureImpl
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler
import com.yandex.smartcam.menu.MenuItemMultiBinder

/**
 * Starts from DEFAULT_STATE and has no side-effect type (Nothing). remoteConfig and plusSdkFeature
 * are internal rather than private, so other code in the module can read them.
 */
internal class PaymentResultSuccessViewModel(
    config: DefaultStoreConfig,
    impl: FullscreenRouterImpl,
    holder: FeaturesFactoriesHolder,
    private val savedStateHandle: SavedStateHandle,
    private val paymentInteractor: PaymentInteractorUrlFlow,
    private val getSuccessBannerUseCase: GetSuccessBannerUseCase,
    private val finishPaymentHandler: FinishPaymentHandler,
    private val metrica: Metrica,
    private val getUserDetailsUseCase: GetUserDetailsUseCase,
    internal val remoteConfig: RemoteConfigImpl,
    private val snackbarDataEmitter: SnackbarDataChannel,
) : BaseViewModel<PaymentResultSuccessState, Nothing>(PaymentResultSuccessState.DEFAULT_STATE, config, impl) {

    // Optional feature: null when no factory is registered or it creates another feature type.
    internal val plusSdkFeature: PlusSdkFeatureImpl? =
        (holder.features[PlusSdkFeatureImpl::class.java] as NfcFeatureFactory?)?.create() as? PlusSdkFeatureImpl

    init {
        intent {
            // collect suspends until the flow ends, so nothing after it in this intent would run
            // before then; each emission replaces the avatar (collector kind 7).
            @Suppress("UNCHECKED_CAST")
            getUserDetailsUseCase.execute(Unit).collect(BaseLoadingViewModelObserveUserDetails11(this as IntentContext<Any, Any>, 7))
        }
        intent {
            // The key must match the one the opening screen stored; if the entry is absent, get
            // returns null.
            val paymentResult = savedStateHandle.get<PaymentResultSuccessData>("payment_result")
            if (paymentResult == null) {
                metrica.reportLogicError("Payment details have not been passed")
                // Returning here also skips the shown event below, so that event is only sent when
                // a result exists.
                return@intent
            }
            with(paymentResult.metaInfo) {
                // Either flag is enough. For example, isPaymentFinished true with
                // isTransactionStateSuccess false still prepares content.
                if (isPaymentFinished || isTransactionStateSuccess) {
                    prepareContent(paymentResult)
                } else {
                    // Content is not prepared on this branch, so the state keeps whatever it had,
                    // but the shown event below is still sent.
                    metrica.send(`EventUnreachedState$PaymentResultSuccessWrongState`.INSTANCE)
                    metrica.reportLogicError(
                        "Unreachable success payment state, but state is not success"
                    )
                }
            }
            metrica.send(PayEvent.PaymentTransactionSuccessScreenShown)
        }
    }

    /**
     * Declared as an extension on IntentContext so that reducer is in scope without passing the
     * context explicitly.
     */
    private suspend fun IntentContext<PaymentResultSuccessState, Nothing>.prepareContent(
        data: PaymentResultSuccessData
    ) {
        val successBannerState = getSuccessBannerState(data)
        // The banner is resolved before this call, so the suspending use-case call happens outside
        // the reducer block, which only combines data and banner into the new state.
        reducer { MenuItemMultiBinder(this@PaymentResultSuccessViewModel, data, successBannerState, 14).invoke(this) as PaymentResultSuccessState }
    }

    private suspend fun getSuccessBannerState(
        data: PaymentResultSuccessData
    ): PaymentResultSuccessState.SuccessBannerState {
        // Maps each domain banner value to the screen value with the same name. Because this when
        // is an expression with no else branch, the compiler requires it to be exhaustive and
        // fails if the domain type gains a case.
        return when (getSuccessBannerUseCase.execute(data)) {
            SuccessBannerState.TRIAL_ON -> PaymentResultSuccessState.SuccessBannerState.TRIAL_ON
            SuccessBannerState.TRIAL_OFF -> PaymentResultSuccessState.SuccessBannerState.TRIAL_OFF
            SuccessBannerState.TRIAL_END -> PaymentResultSuccessState.SuccessBannerState.TRIAL_END
            SuccessBannerState.WITHOUT_PAY_CARD -> PaymentResultSuccessState.SuccessBannerState.WITHOUT_PAY_CARD
            SuccessBannerState.AFTER_SPLIT -> PaymentResultSuccessState.SuccessBannerState.AFTER_SPLIT
            SuccessBannerState.OTHER -> PaymentResultSuccessState.SuccessBannerState.OTHER
        }
    }

    /**
     * finish() runs right away and does not wait for the launched clear() to complete.
     */
    override fun onBackPressed() {
        viewModelScope.launch {
            snackbarDataEmitter.clear()
        }
        finishPaymentHandler.finish()
    }
}

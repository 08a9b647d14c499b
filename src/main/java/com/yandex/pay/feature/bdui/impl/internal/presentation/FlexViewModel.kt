/*
 * Holds the state and dependencies for a Flex screen. It reads an optional BduiConfiguration from
 * the saved state, passes router, dispatchers, metrica and a few other inputs up to
 * BaseFlexActionsViewModel, and keeps the rest for its own use. startListeningTransactionState
 * collects the payment interactor's transaction-state flow into a handler built from this view
 * model. A lazily built nested provider assembles extra action handlers keyed by action type,
 * along with a locale and other dependency fields.
 */
package com.yandex.pay.feature.bdui.impl.internal.presentation

import com.yandex.pay.bdui.adapter.api.di.`ActionHandlerKey$Action`
import androidx.lifecycle.SavedStateHandle

import com.yandex.fintechsdk.data.card.impl.api.binding.CardBindingRepositoryImpl
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.data.repositories.transaction.TransactionIdRepositoryImpl
import com.yandex.pay.bdui.adapter.api.models.Styles
import com.yandex.pay.bdui.adapter.api.models.dependencies.BduiDependencies
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow
import com.yandex.pay.feature.bdui.api.model.BduiConfiguration
import com.yandex.pay.feature.bdui.impl.internal.actions.FinishFlowActionHandlerWrapper
import com.yandex.pay.feature.bdui.impl.internal.actions.ShowNativeScreenActionHandlerWrapper
import com.yandex.pay.feature.bdui.impl.internal.data.metrica.BduiMetricaImpl
import com.yandex.pay.feature.bdui.impl.internal.data.network.NetworkScopeManager
import com.yandex.pay.feature.bdui.impl.internal.data.network.OkHttpClientProvider
import com.yandex.pay.feature.bdui.impl.internal.di.`FlexBaseModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.pay.feature.bdui.impl.internal.presentation.error.ErrorScreenController
import com.yandex.pay.features.fintechsdk.SyncedCardManager
import com.yandex.payment.sdk.transportcards.nfc.`TroikaNfcController$init$5$1`
import com.yandex.iot.web.di.WebLinkModule
import com.yandex.pay.passport.`BroPayPassportFacadeImpl$1$$ExternalSyntheticLambda0`

import java.util.Locale

import kotlin.random.Random

import kotlinx.serialization.json.Json

internal class FlexViewModel(
    config: DefaultStoreConfig,
    override val router: FullscreenRouterImpl,
    factories: FeaturesFactoriesHolder,
    saveStateHandle: SavedStateHandle,
    private val dispatchers: DefaultCoroutineDispatchers,
    private val bduiMetrica: BduiMetricaImpl,
    private val errorScreenController: ErrorScreenController,
    private val actionsHandlers: Map<*, *>,
    private val metrica: Metrica,
    private val mobilePaymentApiBaseUrl: MobilePaymentApiBaseUrl,
    private val okHttpClientProvider: OkHttpClientProvider,
    private val styles: Styles,
    snackbarDataEmitter: SnackbarDataChannel,
    private val shimmerDrawableProvider: `FlexBaseModule$Companion$$ExternalSyntheticLambda0`,
    private val paymentInteractor: PaymentInteractorUrlFlow,
    cardBindingRepository: CardBindingRepositoryImpl,
    syncedCardManager: SyncedCardManager,
    internal val networkScopeManager: NetworkScopeManager,
    transactionIdRepository: TransactionIdRepositoryImpl,
) : BaseFlexActionsViewModel(
    config,
    router,
    factories,
    dispatchers,
    metrica,
    syncedCardManager,
    snackbarDataEmitter
) {
    /**
     * This is null when the saved state has no entry under "config". It is read once at
     * construction, so later writes to the handle are not seen here.
     */
    internal val config: BduiConfiguration? = saveStateHandle[BUNDLE_KEY]

    init {
        // Builds a random 16-character alphanumeric string; the result is not kept.
        val letters = ('a'..'z') + ('A'..'Z')
        // Digits come first, giving 10 + 52 = 62 characters, and each of the 16 picks is
        // independent and uniform.
        val allowedChars = ('0'..'9') + letters
        (1..16).map { allowedChars.random(Random) }.joinToString("")
    }

    /**
     * Built on first access and reused afterwards, it holds this view model as its view.
     */
    private val dependenciesProvider: BduiDependenciesProviderImpl by lazy {
        BduiDependenciesProviderImpl(this)
    }

    /**
     * collect does not return while the flow keeps emitting. The call suspends until the flow
     * completes or the calling coroutine is cancelled, so it needs a coroutine that lives as long
     * as updates matter.
     */
    suspend fun startListeningTransactionState() {
        paymentInteractor.internalBduiTransactionState.collect(`TroikaNfcController$init$5$1`(this))
    }

    /**
     * Groups extra action handlers, a locale and core dependency state, with a reference back to
     * the owning view model.
     */
    private class BduiDependenciesProviderImpl(
        private val view: FlexViewModel,
    ) {

        /**
         * Each call builds a new three-entry map. The finish and show-native-screen handlers come
         * from lazies and are shared across calls, while the card-binding entry gets a fresh
         * WebLinkModule each time.
         */
        fun getExtraActionHandlers(): Map<*, *> = mapOf(
            `ActionHandlerKey$Action`.SHOW_NATIVE_SCREEN to showNativeScreenActionHandler,
            `ActionHandlerKey$Action`.FINISH_FLOW to finishFlowActionHandler,
            `ActionHandlerKey$Action`.FINISH_CARD_BINDING_FLOW to finishCardBindingFlowActionHandler,
        )

        /**
         * Starts as the language code of Locale.ENGLISH, which is "en", and can be reassigned.
         */
        var locale: String = Locale.ENGLISH.language

        private val finishFlowActionHandler by lazy {
            // The declared wrapper takes no action callback; the one given here did nothing.
            FinishFlowActionHandlerWrapper()
        }

        private val showNativeScreenActionHandler by lazy {
            // The declared wrapper takes no callback; FlexViewModelOnDetach1 completes at once.
            ShowNativeScreenActionHandlerWrapper()
        }

        /**
         * The getter has no backing field, so every read constructs a new handler with argument 25
         * and a Json instance that is not kept.
         */
        private val finishCardBindingFlowActionHandler: WebLinkModule
            get() {
                val handler = WebLinkModule(25)
                Json(builderAction = `BroPayPassportFacadeImpl$1$$ExternalSyntheticLambda0`(8))
                return handler
            }

        /**
         * Marked volatile so a write from one thread is seen by reads on other threads. It stays
         * null until something assigns it.
         */
        @Volatile
        private var coreDependencies: BduiDependencies.Core? = null

        /**
         * Starts as the given lambda instance and, being a var, can be replaced.
         */
        private var launchWebViewPayment: (paymentUrl: String) -> Unit = `BroPayPassportFacadeImpl$1$$ExternalSyntheticLambda0`(9)
    }

    companion object {

        /**
         * This is the key under which the configuration is read from the saved state handle.
         */
        private const val BUNDLE_KEY = "config"
    }
}

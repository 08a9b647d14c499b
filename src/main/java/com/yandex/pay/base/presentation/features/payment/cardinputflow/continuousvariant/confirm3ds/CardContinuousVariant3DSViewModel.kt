/*
 * Drives the 3DS confirmation screen of the continuous card-binding flow. The initial state holds
 * a fixed description, with an optional step label, and no 3DS page. On creation the view model
 * starts following the card-binding state from CardBindingInteractor and maps each emission to the
 * screen's 3DS UI state. Web-view support is delegated to the injected WebViewFacadeProvider, so
 * the fragment can read it from this same object. Metrica records when the screen is shown and
 * when back cancels it.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds

import com.yandex.pay.base.metrica.events.`EventContinuesAddCardFlow$Cancel3ds`
import com.yandex.pay.base.metrica.events.`EventContinuesAddCardFlow$ShowCard3Ds`
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.presentation.properties.SharedScreensSetupImpl
import com.yandex.yazeka.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * The third Description entry is the step-1 label only when classId is exactly 0. Any other value
 * passes null, so no step label is given.
 */
internal class CardContinuousVariant3DSViewModel @AssistedInject constructor(
    @Assisted config: DefaultStoreConfig,
    getSharedScreensSetup: SharedScreensSetupImpl,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val metrica: Metrica,
    override val router: BottomSheetRouterImpl,
) : BaseViewModel<State, Confirm3DsSideEffect>(
    initialState = State(
        description = Description(
            R.string.ypay_confirm_add_card_label,
            R.string.ypay_confirm_payment_text,
            if (getSharedScreensSetup.classId == 0) R.string.ypay_confirm_payment_step_1 else null
        ),
        confirm3DsUiState = Confirm3DsUiState.Initial
    ),
    storeConfig = config,
    router = router
),
    WebViewFacadeProvider by webViewFacadeProvider
{
    // Each view model instance sends ShowCard3Ds once and starts a single collection of the
    // binding state.
    init {
        intent {
            // Each emitted binding state replaces the 3DS UI state. A challenge followed by any
            // other state therefore moves the screen from Open3DS back to Initial.
            cardBindingInteractor.cardBindingState.collect { cardBindingState ->
                reducer {
                    // Only confirm3DsUiState is copied over. The description set at construction
                    // stays as it was for every emission.
                    state.copy(
                        confirm3DsUiState = cardBindingState.confirm3ds
                    )
                }
            }
        }
        metrica.send(`EventContinuesAddCardFlow$ShowCard3Ds`.INSTANCE)
    }

    // Back navigates away first and then logs Cancel3ds. Every back press here is counted as a 3DS
    // cancel.
    override fun onBackPressed() {
        router.goBack()
        metrica.send(`EventContinuesAddCardFlow$Cancel3ds`.INSTANCE)
    }


    // Only the store config is supplied at creation time. Dagger resolves the other constructor
    // dependencies.
    @AssistedFactory
    interface Factory {

        fun create(config: DefaultStoreConfig): CardContinuousVariant3DSViewModel
    }
}

/**
 * The binding state as the 3DS screen shows it: a challenge opens its page with its headers (as
 * AddCardConfirm3DSViewModel builds it); any other state has no page, so only the description.
 */
@Suppress("UNCHECKED_CAST")
private val CardBindingState.confirm3ds: Confirm3DsUiState
    get() = if (this is CardBindingState.ThreeDSChallenge) {
        // The challenge URL and headers go straight into Open3DS. The headers are cast to a
        // string-to-string map without any check of their entries.
        Confirm3DsUiState.Open3DS(challengeUrl, headers as Map<String, String>)
    } else {
        // Every state that is not a challenge maps to Initial, which shows no page.
        Confirm3DsUiState.Initial
    }

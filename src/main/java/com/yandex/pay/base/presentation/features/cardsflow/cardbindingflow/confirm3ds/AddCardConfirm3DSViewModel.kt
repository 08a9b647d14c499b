/*
 * Drives the 3DS step of card binding. The view model starts with a fixed add-card description and
 * an Initial page state, and it listens to the card binding interactor's state for its whole life.
 * When a 3DS challenge arrives, it switches the page to Open3DS with the challenge URL and
 * headers. It also forwards web view facade requests to the injected provider and sends back
 * presses to the bottom-sheet router.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.feature.bdui.impl.internal.presentation.FeatureViewModelFactory
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.yazeka.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class AddCardConfirm3DSViewModel @AssistedInject constructor(
    @Assisted
    config: DefaultStoreConfig,
    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    override val router: BottomSheetRouterImpl,
) : BaseViewModel<State, Confirm3DsSideEffect>(
    State(
        Description(R.string.ypay_confirm_add_card_label, R.string.ypay_confirm_payment_text, null),
        Confirm3DsUiState.Initial,
    ),
    config,
    router,
), WebViewFacadeProvider {

    /**
     * Collection starts at construction, so the state follows the interactor from the moment the
     * view model exists.
     */
    init {
        observeCardBindingInteractor()
    }

    override fun onBackPressed() {
        router.goBack()
    }

    override suspend fun provideWebViewFacade() = webViewFacadeProvider.provideWebViewFacade()

    // Opens the 3DS page as soon as the binding asks for a challenge
    private fun observeCardBindingInteractor() = intent {
        cardBindingInteractor.cardBindingState.collect { bindingState ->
            if (bindingState is CardBindingState.ThreeDSChallenge) {
                // Only ThreeDSChallenge states reach here; any other binding state leaves the page
                // as it was, for example still Initial.
                reducer {
                    @Suppress("UNCHECKED_CAST")
                    state.copy(
                        confirm3DsUiState = Confirm3DsUiState.Open3DS(bindingState.challengeUrl, bindingState.headers as Map<String, String>)
                    )
                }
            }
        }
    }

    @AssistedFactory
    interface Factory : FeatureViewModelFactory<AddCardConfirm3DSViewModel>
}

/*
 * Holds the state of a 3-D Secure confirmation screen in the return-variant card-binding flow. The
 * state starts with the add-card title, the payment-confirmation subtitle, no step and
 * Confirm3DsUiState.Initial. A show event is sent to metrica when the view model is created, and a
 * cancel event is sent on back press. Web view facade calls are delegated to the injected
 * provider.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds

import com.yandex.pay.base.metrica.events.`EventReturnAddCardFlow$Cancel3ds`
import com.yandex.pay.base.metrica.events.`EventReturnAddCardFlow$Show3Ds`
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.yazeka.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * defaultStoreConfig is passed in through the assisted factory, and the other dependencies come
 * from injection. Delegating WebViewFacadeProvider lets the fragment hand out this view model as
 * its facade provider.
 */
class CardReturnVariant3DSViewModel @AssistedInject constructor(
    @Assisted defaultStoreConfig: DefaultStoreConfig,

    private val cardBindingInteractor: CardBindingInteractor,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    private val metrica: Metrica,
    private val fullscreenRouter: FullscreenRouterImpl,
) : BaseViewModel<State, Nothing>(
    initialState = State(
        description = Description(
            title = R.string.ypay_confirm_add_card_label,
            subTitle = R.string.ypay_confirm_payment_text,
            step = null
        ),
        confirm3DsUiState = Confirm3DsUiState.Initial,
    ),
    storeConfig = defaultStoreConfig,
    router = fullscreenRouter
), WebViewFacadeProvider by webViewFacadeProvider {

    /**
     * Returns the same fullscreen router instance that is passed to the base constructor.
     */
    override val router: Router
        get() = fullscreenRouter

    init {
        intent {
        }

        // Runs once for each view model instance, so the show event follows the view model's
        // creation rather than each fragment view.
        metrica.send(`EventReturnAddCardFlow$Show3Ds`.INSTANCE)
    }

    override fun onBackPressed() {
        // Goes back before sending the cancel event.
        fullscreenRouter.goBack()
        metrica.send(`EventReturnAddCardFlow$Cancel3ds`.INSTANCE)
    }
}

/*
 * Backs the card-binding 3DS screen, starting with an empty description and the initial 3DS UI
 * state. It forwards WebViewFacadeProvider calls to the injected provider and closes the bottom
 * sheet on back.
 */
package com.yandex.pay.presentation.features.paymentflow.changesplitcard.bindcard3ds

import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsSideEffect
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommand
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class BindCard3dsViewModel @AssistedInject constructor(
    config: DefaultStoreConfig,
    private val webViewFacadeProvider: WebViewFacadeProvider,
    override val router: BottomSheetRouterImpl,
) : BaseViewModel<State, Confirm3DsSideEffect>(
    initialState = State(
        description = Description(
            title = null,
            subTitle = null,
            step = null,
        ),
        confirm3DsUiState = Confirm3DsUiState.Initial,
    ),
    storeConfig = config,
    router = router,
), WebViewFacadeProvider by webViewFacadeProvider {

    /**
     * Back sends one command that closes the bottom sheet, whatever the current 3DS state is.
     */
    override fun onBackPressed() {
        router.executeCommands(listOf(BottomSheetCommand.CloseBottomSheet))
    }

    /**
     * There are no assisted parameters, so the factory provider calls create() with no arguments.
     */
    @AssistedFactory
    internal interface Factory {

        fun create(): BindCard3dsViewModel
    }
}

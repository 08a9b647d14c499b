/*
 * Provides a base view model whose starting state depends on which constructor is used. One starts
 * from a backend error state for a session; the other starts from an empty loading state and at
 * once collects user details.
 */
package com.yandex.pay.base.presentation.features.loading

import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel
import com.yandex.pay.base.presentation.features.error.BackendErrorUiState
import com.yandex.pay.core.mvi.BaseViewModel
import com.yandex.pay.core.mvi.components.DefaultStoreConfig
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.network.models.session.SessionId

abstract class BaseLoadingViewModel : BaseViewModel<Any, Any> {

    /**
     * Holds whichever dependency the constructor got: a snackbar channel for the error state, or
     * the user-details use case for loading.
     */
    val getUserDetailsUseCase: Any

    constructor(
        config: DefaultStoreConfig,
        router: Router,
        id: SessionId,
        getUserDetailsUseCase: SnackbarDataChannel
    ) : super(BackendErrorUiState(id, BackendErrorUiState.ContentState.ERROR, null, null, null), config, router) {
        this.getUserDetailsUseCase = getUserDetailsUseCase
    }

    constructor(
        config: DefaultStoreConfig,
        router: Router,
        getUserDetailsUseCase: GetUserDetailsUseCase
    ) : super(LoadingState(null, null, null, false), config, router) {
        this.getUserDetailsUseCase = getUserDetailsUseCase
        // Collection is launched from the constructor, so no separate start call is needed; each
        // emitted value goes to the observer built with this view model.
        intent {
            getUserDetailsUseCase.execute(Unit).collect(BaseLoadingViewModelObserveUserDetails11(this, 0))
        }
    }

    // The backend error screens' view models override both. The loading screens have neither:
    // their back button goes back through onBackPressed (PaymentLoadingViewModel's finishes the
    // payment).
    open fun restartFlow() = onBackPressed()

    open fun close() = onBackPressed()
}

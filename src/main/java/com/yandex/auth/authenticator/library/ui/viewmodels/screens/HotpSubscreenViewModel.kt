/*
 * Shows counter-based one-time passwords for a single account, looked up by id in the main store
 * at construction. Construction ends in Error if the account is missing or its secret is not the
 * Rfc kind. Otherwise it builds a generator and immediately produces the first password. Each
 * generateNextPassword call generates from the current secret, publishes the code and then
 * advances that secret's counter, so the next call yields the following code. onCopy copies the
 * last generated value.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.lifecycle.ViewModel
import com.yandex.auth.authenticator.library.di.HotpGeneratorFactory
import com.yandex.auth.authenticator.library.ui.utils.Clipboard
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents.ButtonTapped
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Secret
import com.yandex.auth.authenticator.models.findById
import com.yandex.auth.authenticator.otp.CounterBasedPassword
import com.yandex.auth.authenticator.otp.HotpGenerator
import com.yandex.auth.authenticator.otp.incrementCounter
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.ui.items.CounterBasedPasswordUiItem
import com.yandex.auth.authenticator.ui.transformers.CounterBasedPasswordUiItemTransformer
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class HotpSubscreenViewModel @AssistedInject constructor(
    store: MainStore,
    hotpGeneratorFactory: HotpGeneratorFactory,
    private val clipboard: Clipboard,
    private val reporter: IMetricaReporter,
    @Assisted
    private var id: Id,
    @Assisted
    private var isNew: Boolean
) : ViewModel() {
    @AssistedFactory
    interface Factory {
        fun create(
            id: Id,
            isNew: Boolean
        ): HotpSubscreenViewModel
    }

    /**
     * The state starts as Initial and is replaced during init, so observers normally see Password
     * or Error.
     */
    private val _state = MutableStateFlow<UiState>(UiState.Initial)
    val state = _state.asStateFlow()

    private var hotpGenerator: HotpGenerator? = null
    private var password: CounterBasedPassword? = null
    /**
     * This is a local copy of the secret. Its counter is advanced after each code, and within the
     * shown code only this field receives the advanced value.
     */
    private var secret: Secret.Rfc? = null

    init {
        initialize(store, hotpGeneratorFactory)
    }

    private fun initialize(store: MainStore, hotpGeneratorFactory: HotpGeneratorFactory) {
        val account = store.state.accounts.findById(id)
        if (account == null) {
            setState(UiState.Error)
        } else {
            val secret = account.secret as? Secret.Rfc
            if (secret == null) {
                setState(UiState.Error)
            } else {
                this.secret = secret
                hotpGenerator = hotpGeneratorFactory(account)
                // Because init calls generateNextPassword, a GET_NEW_CODE tap is logged even
                // though no button was pressed.
                generateNextPassword()
            }
        }
    }

    private fun setState(state: UiState) {
        _state.value = state
    }

    fun generateNextPassword() {
        reporter.log(ButtonTapped(ButtonTapped.ButtonType.GET_NEW_CODE))
        val secret = secret
        if (secret == null) {
            setState(UiState.Error)
            return
        } else {
            // A missing generator also leads to the Error state.
            val data = hotpGenerator?.generate(secret)
            if (data == null) {
                setState(UiState.Error)
                return
            } else {
                password = data
                setState(UiState.Password(CounterBasedPasswordUiItemTransformer.transform(data), isNew))
                // The counter is incremented only after the code is published. For example, with
                // counter 5 the screen shows the code for 5, and the next call generates for 6.
                this.secret = secret.incrementCounter()
            }
        }
    }

    fun onCopy() {
        reporter.log(ButtonTapped(ButtonTapped.ButtonType.COPY))
        // Before any password exists, the tap is logged but nothing is copied.
        val password = password ?: return
        clipboard.copy(password.value, true)
    }

    sealed interface UiState {
        object Initial : UiState
        /**
         * isNew is passed through unchanged from the factory argument on every new password.
         */
        data class Password(val password: CounterBasedPasswordUiItem, val isNew: Boolean) : UiState
        object Error : UiState
    }
}

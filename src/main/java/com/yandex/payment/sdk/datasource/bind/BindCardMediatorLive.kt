/*
 * Starts a card-binding request and tracks the screen's state. process() sets the screen to
 * loading, sets the bind button to Gone, then calls the attached api with a callback picked by a
 * feature flag. When the flag is on, construction also starts a collector on the shared result
 * flow.
 */
package com.yandex.payment.sdk.datasource.bind

import com.yandex.payment.sdk.datasource.bind.interfaces.`CardActionButton$State`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardActionButton$State$Gone`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardScreen$State`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardScreen$State$Loading`
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State` as WebViewState
import androidx.lifecycle.MutableLiveData
import com.yandex.payment.sdk.datasource.bind.interfaces.BindApi
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen
import com.yandex.payment.sdk.feature.flags.FeatureFlag
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BindCardMediatorLive(
    reporter: ExtendedEventReporter,
) : CardInputMediator(reporter) {

    /**
     * Read once per instance, so the flag's value at construction decides both the collector and
     * the callback type.
     */
    val refactoringEnabled = FeatureFlag.BIND_CARD_MEDIATOR_REFACTORING.isEnabled

    var api: BindApi? = null
    var buttonClickListener: (() -> Unit)? = null

    val scope = CoroutineScope(Dispatchers.Unconfined)

    init {
        if (refactoringEnabled) {
            // Bind results of the refactored flow arrive through resultFlow
            scope.launch {
                // Values are discarded here, but with replay of 1 the collector still receives the
                // most recent result on subscribing.
                resultFlow.collect { }
            }
        }
    }

    val screenState = MutableLiveData<`CardScreen$State`>()
    val buttonState = MutableLiveData<`CardActionButton$State`>()
    val webViewState = MutableLiveData<WebViewState>()

    override fun process() {
        screen?.setState(`CardScreen$State$Loading`.INSTANCE)
        bindButton?.setState(`CardActionButton$State$Gone`.INSTANCE)
        val callback = if (refactoringEnabled) BindCardMediatorLiveCallback() else BindCardMediatorCallback(this)
        // With no api set, the screen stays in loading and no request is sent.
        api?.bindCard(callback)
    }

    companion object {
        /**
         * Shared across instances: the last result is replayed to new subscribers, and one more
         * emit is buffered without suspending.
         */
        @JvmField
        val resultFlow = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 1)
    }
}

/*
 * ViewModel for a card verification screen that holds observable state (loading, save-card choice,
 * screen, button and web-view states) plus a replaying flow for rendering. Its users set the
 * mutable properties and callbacks. The two mediators are built lazily from the shared event
 * reporter, and clearing the model cancels the bind mediator's coroutine scope.
 */
package com.yandex.payment.divkit.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.TokenizerInstance
import com.yandex.payment.sdk.datasource.bind.BindCardMediatorLive
import com.yandex.payment.sdk.datasource.payment.NewCardPaymentMediatorLive
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardActionButton$State` as VerifyCardButtonState
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardScreen$State` as VerifyCardScreenState
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State` as WebViewState
import com.yandex.payment.sdk.nfcscanner.tools.NfcController
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow

internal class DKVerifyCardViewModel(
    val eventReporter: ExtendedEventReporter,
    private val paymentApi: PaymentApi
) : ViewModel() {
    /**
     * Starts as true, so the screen counts as loading until someone sets it to false.
     */
    val isScreenLoading = MutableLiveData(true)
    val preselectWebViewState = MutableLiveData<WebViewState?>()
    val preselectScreenState = MutableLiveData<VerifyCardScreenState?>()
    val isSaveCard = MutableLiveData(true)
    
    val screenStateInternal = MutableLiveData<VerifyCardScreenState?>()
    private val buttonStateInternal = MutableLiveData<VerifyCardButtonState?>()
    @JvmField val webViewStateInternal = MutableLiveData<WebViewState?>()

    private val bindMediator: BindCardMediatorLive by lazy {
        BindCardMediatorLive(eventReporter)
    }

    /**
     * Holds the Lazy wrapper itself rather than delegating, so readers call value to get the
     * mediator.
     */
    private val newCardPaymentMediatorLive = lazy {
        NewCardPaymentMediatorLive(eventReporter)
    }

    /**
     * Replay of one gives each new collector the latest value, and the extra buffer slot lets
     * tryEmit succeed without suspending.
     */
    val divRenderingLiveData = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = 1)

    var bindingIdFromIntent: String? = null
    var tokenizationContext: LinkedHashMap<String, String>? = null
    var isEnabled: Boolean? = null
    var isVerifying: Boolean = false
    var tokenizerInstance: TokenizerInstance? = null
    var mobileCallbacks: Any? = null
    var cvvPresentCallback: (() -> Unit)? = null
    @JvmField var webChallengeCallback: ((String) -> Unit)? = null
    var showSelectFragmentCallback: (() -> Unit)? = null
    var nfcController: NfcController? = null

    override fun onCleared() {
        // If bindMediator was never used, this access creates it just to cancel its scope.
        bindMediator.scope.cancel()
    }
}

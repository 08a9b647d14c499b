/*
 * Drives a card screen in one of two modes, chosen by the ARG_VERIFY_CARD_ID saved-state argument:
 * binding a new card or verifying an already bound one. In bind mode, the mediator is wired to
 * this view model and its UI helpers, and payment callbacks are handed to the mediator. In verify
 * mode, the screen starts in Loading with the button hidden, 3DS callbacks update
 * webViewStateInternal, and verification of the given card is started. The three LiveData fields
 * hold the screen, button and 3DS web view states.
 */
package com.yandex.payment.sdk.ui.newbind

import com.yandex.payment.sdk.datasource.bind.interfaces.`CardActionButton$State`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardActionButton$State$Gone`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardScreen$State`
import com.yandex.payment.sdk.datasource.bind.interfaces.`CardScreen$State$Loading`
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State`
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State$Hidden`
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State$Shown`
import com.yandex.payment.sdk.datasource.bind.interfaces.`WebView3ds$State$ShownWithTrustedUrls`
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.CardId
import com.yandex.payment.sdk.core.data.PaymentCallbacks
import com.yandex.payment.sdk.core.impl.PaymentApiImpl
import com.yandex.payment.sdk.datasource.bind.BindCardMediatorLive
import com.yandex.payment.sdk.datasource.bind.interfaces.CardActionButton
import com.yandex.payment.sdk.datasource.bind.interfaces.CardScreen
import com.yandex.payment.sdk.datasource.bind.interfaces.WebView3ds
import com.yandex.payment.sdk.model.PaymentCallbacksHolder
import com.yandex.quark.files.QuarkDirsImpl
import com.yandex.xplat.payment.sdk.MobileChallengeCallback
import com.yandex.xplat.payment.sdk.MobilePaymentChallenge
import io.ktor.events.Events
import jason.statham.JasonCodeRunner
import okhttp3.ConnectionPoolApp as ConnectionPool

/**
 * The paymentCallbacks holder gets a new delegate in init, so callbacks raised after construction
 * reach the handler for the chosen mode.
 */
class NewBindViewModel(
    val paymentApi: PaymentApi,
    paymentCallbacks: PaymentCallbacksHolder,
    val mediator: BindCardMediatorLive,
    jasonCodeRunner: JasonCodeRunner,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val screenStateInternal = MutableLiveData<`CardScreen$State`>()
    val buttonStateInternal = MutableLiveData<`CardActionButton$State`>()

    @JvmField
    val webViewStateInternal = MutableLiveData<`WebView3ds$State`>()

    /**
     * True only when the argument is present and not blank, the same test init uses to pick verify
     * mode; for example, null or a whitespace-only id gives false and the bind path.
     */
    val isVerifying = savedStateHandle.get<String>(ARG_VERIFY_CARD_ID)?.takeIf { it.isNotBlank() } != null

    init {
        val cardBindingId = savedStateHandle.get<String>(ARG_VERIFY_CARD_ID)
        // A missing or blank id selects the new-card binding path.
        if (cardBindingId.isNullOrBlank()) {
            // Bind path: the mediator's api is built from this view model, then its UI is
            // connected with jasonCodeRunner and three helpers built around the mediator.
            mediator.api = ConnectionPool(this, 10)
            mediator.connectUi(
                jasonCodeRunner,
                QuarkDirsImpl(mediator, 22),
                Events(mediator, 6),
                DivInternalLogger(mediator, 29),
            )
            // From here on, payment events go to the mediator's own callbacks rather than to this
            // view model.
            paymentCallbacks.setDelegate(mediator.paymentCallbacks)
        } else {
            // Verify path: the screen starts in Loading and the action button is hidden, and
            // nothing else in this class changes either value.
            screenStateInternal.value = `CardScreen$State$Loading`.INSTANCE
            buttonStateInternal.value = `CardActionButton$State$Gone`.INSTANCE
            // Only the 3DS calls change state here, while CVV, new card data and challenge
            // requests are ignored. The delegate is set before verifyCard so callbacks raised
            // during verification reach this object.
            paymentCallbacks.setDelegate(object :
                PaymentCallbacks,
                MobileChallengeCallback {

                override fun cvvRequested() {
                    // do nothing
                }

                override fun show3ds(url: Uri) {
                    webViewStateInternal.value = `WebView3ds$State$Shown`(url)
                }

                override fun hide3ds() {
                    webViewStateInternal.value = `WebView3ds$State$Hidden`.INSTANCE
                }

                override fun newCardDataRequested() {
                    // Do nothing
                }

                // The trusted URL list travels with the address into the state unchanged.
                override fun show3ds(url: Uri, trustedUrls: MutableList<String>) {
                    webViewStateInternal.value = `WebView3ds$State$ShownWithTrustedUrls`(url, trustedUrls)
                }

                override fun showChallenge(challengeData: MobilePaymentChallenge) {
                    // do nothing
                }

                override fun hideChallenge(paymentId: String) {
                    // do nothing
                }
            })
            (paymentApi as PaymentApiImpl)
                .bindApiImpl
                .verifyCard(
                    CardId(cardBindingId),
                    QuarkDirsImpl(this, 25)
                )
        }
    }

    companion object {
        /**
         * Saved-state key for the id of the card to verify, read by both isVerifying and init.
         */
        const val ARG_VERIFY_CARD_ID = "ARG_VERIFY_CARD_ID"
    }
}

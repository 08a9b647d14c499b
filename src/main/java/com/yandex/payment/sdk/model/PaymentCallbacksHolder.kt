/*
 * Forwards each payment callback to a replaceable delegate, silently dropping it while none is
 * set. It also keeps the latest 3DS request readable through last3ds until hide3ds or setDelegate
 * clears it.
 */
package com.yandex.payment.sdk.model

import android.net.Uri
import com.yandex.payment.sdk.core.data.PaymentCallbacks
import com.yandex.xplat.payment.sdk.MobilePaymentChallenge

class PaymentCallbacksHolder : PaymentCallbacks {

    // The 3DS page currently shown, cleared once it is hidden.
    @JvmField
    var last3ds: Last3ds? = null

    @JvmField
    var delegate: PaymentCallbacks? = null

    override fun newCardDataRequested() {
        delegate?.newCardDataRequested()
    }

    override fun cvvRequested() {
        delegate?.cvvRequested()
    }

    override fun show3ds(uri: Uri, trustedUrls: List<*>) {
        // Stored before forwarding, so last3ds is already set if the delegate reads it during
        // show3ds.
        val l = Last3ds(uri, trustedUrls)
        last3ds = l
        delegate?.show3ds(l.uri, l.trustedUrls)
    }

    override fun show3ds(uri: Uri) {
        // Goes through the two-argument overload so the page is still recorded, with an empty
        // trusted list.
        show3ds(uri, emptyList<Any>())
    }

    // Replacing the delegate drops the remembered 3DS page.
    fun setDelegate(delegate: PaymentCallbacks?) {
        this.delegate = delegate
        if (last3ds != null) {
            last3ds = null
        }
    }

    override fun hide3ds() {
        last3ds = null
        delegate?.hide3ds()
    }

    override fun showChallenge(challenge: MobilePaymentChallenge) {
        delegate?.showChallenge(challenge)
    }

    override fun hideChallenge(redirectUrl: String) {
        delegate?.hideChallenge(redirectUrl)
    }
}

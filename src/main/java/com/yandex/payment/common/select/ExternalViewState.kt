package com.yandex.payment.common.select

/**
 * What the select screen shows over the list of methods: the CVV input or the 3ds page.
 */
abstract class ExternalViewState {

    /** Single shared instance, and this state carries no data. */
    object HideCvv : ExternalViewState()

    object Hide3DS : ExternalViewState()

    /** Same fields and order as CardInfo, but without equals, so it compares by identity. */
    class ShowCvv(
        @JvmField val digits: Int,
        @JvmField val cardSystem: String,
        @JvmField val cardSuffix: String,
    ) : ExternalViewState()

    /** PayCallbacks.showWebView takes the trusted urls as List<String>. */
    class Show3DSWithTrustedUrls(
        @JvmField val url: String,
        @JvmField val trustedUrls: List<String>,
    ) : ExternalViewState()
}

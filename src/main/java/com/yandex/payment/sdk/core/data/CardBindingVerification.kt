package com.yandex.payment.sdk.core.data

/** Step of a card binding's verification that the screen must show. */
sealed class CardBindingVerification {

    /** The bank's 3-D Secure page at url; trustedUrls are the pages it may go through. */
    data class CHALLENGE_3DS(val url: String, val trustedUrls: List<String> = emptyList()) : CardBindingVerification()

    data object HIDE_3DS : CardBindingVerification()

    /** Verification is over and the card is bound. */
    data class NONE(val boundCard: BoundCard) : CardBindingVerification()
}

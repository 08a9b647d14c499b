package com.yandex.pay.core.widgets.payments.contracts

/**
 * State view of a card to show in carousel and selected widget.
 *
 * @property cardId ID of the card
 * @property trustCardId trust ID of the card (can be null)
 * @property bankLogo bank logo (can be null)
 * @property last4Digits last digits of the card
 * @property cardNetwork payment system of the card
 * @property issuerBank issuer bank of the card
 * @property cardNetworkImageRes the source (drawable resource) of the image to display
 *                               for the card's payment system
 */
internal data class UserCardInfo(
    val cardId: Id,
    val trustCardId: TrustId?,
    val bankLogo: BankLogo?,
    val last4Digits: String,
    val cardNetwork: String,
    val issuerBank: String,
    @DrawableBrandRes
    val cardNetworkImageRes: Int,
    val cashback: CashbackInfo,
) : UserPaymentMethodInfo {
    /**
     * Separate wrapper types keep a card ID and a trust ID from being passed in each other's
     * place.
     */
    internal data class Id(val value: String)
    internal data class TrustId(val value: String)
    internal data class BankLogo(val lightLogoUrl: String?)

    /**
     * Returns the card ID, not the trust ID, so it works even when trustCardId is null.
     */
    override fun extractId(): String = cardId.value
}

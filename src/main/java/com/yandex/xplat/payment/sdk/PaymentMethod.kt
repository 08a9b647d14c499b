package com.yandex.xplat.payment.sdk

/**
 * A stored payment method as the payment backend lists it. bank is the card's bank (14 for one
 * that is not listed) and type 1 for an SBP token, 2 for a card.
 */
class PaymentMethod(
    @JvmField val identifier: String,
    @JvmField val aliases: List<String>,
    @JvmField val account: String,
    @JvmField val system: String,
    @JvmField val verifyCvv: Boolean,
    @JvmField val bank: Int,
    @JvmField val memberId: String?,
    @JvmField val memberName: String?,
    @JvmField val memberNameRus: String?,
    @JvmField val type: Int,
    @JvmField val familyInfo: FamilyInfo?,
    @JvmField val partnerInfo: PartnerInfo?,
    @JvmField val iconURLs: IconURLs?,
    @JvmField val restrictions: List<String>?,
    @JvmField val errorRespCode: String?,
    @JvmField val payload: String?,
)

/*
 * Holds a bound card as a value type: its ids, issuing bank, network, last four digits and allowed
 * auth methods, where trustCardId may be null.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid

data class CardData(
    val id: CardId,
    val uid: Uid,
    val trustCardId: TrustCardId?,
    val allowedAuthMethods: List<String>,
    val issuerBank: String,
    val cardNetwork: CardNetwork,
    val last4Digits: String,
    val yaBankData: YaBankData,
)

package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid
import com.yandex.pay.core.network.models.common.`Uid$$serializer`
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Схема данных карты пользователя
 *
 * @param id               (String) - Идентификатор карты
 * @param uid              (Long) - Идентификатор пользователя
 * @param trustCardId      (String) - Идентификатор карты в системе оплаты
 * @param issuerBank       (String) - Наименование банка-эмитента, выпустившего карту
 * @param last4Digits      (String) - Последние четыре цифры номера карты
 * @param cardNetwork      (String) - Платежная система, выпустившая карту
 * @param allowedAuthMethods (Array) - Список поддерживаемых карт способов аутентификации
 * @param expirationDate   (Object) - Дата окончания срока действия карты
 * @param yaBank           (Object) - Данные о карте, выпущенной Яндекс.Банком
 *
 * @property id used as card identification
 */
@Serializable
data class UserCardDto(
    val id: CardId,
    @Serializable(with = `Uid$$serializer`::class) val uid: Uid,
    @SerialName("trust_card_id") val trustCardId: TrustCardId? = null,
    @SerialName("issuer_bank") val issuerBank: String,
    @SerialName("last4") val last4Digits: String,
    @SerialName("card_network") val cardNetwork: String,
    @SerialName("allowed_auth_methods") val allowedAuthMethods: List<String>,
    @SerialName("expiration_date") @Serializable(with = `ExpirationDateDto$$serializer`::class) val expirationDate: ExpirationDateDto,
    @SerialName("yabank") val yaBank: YaBankDto? = null
)

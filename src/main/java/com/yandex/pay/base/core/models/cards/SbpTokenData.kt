package com.yandex.pay.base.core.models.cards

/**
 * No field is nullable, so English and Russian member names must both be given.
 */
data class SbpTokenData(
    val id: Id,
    val name: String, // Каким именем сохранен токен
    val memberId: MemberId, // Member Id участника СБП
    val memberName: String, // Наименование участника СБП на английском
    val memberNameRus: String, // Наименование участника СБП на русском
    val issuerBank: String, // Наименование банка привязанной карты
) {
    @JvmInline
    value class Id(val value: String)

    @JvmInline
    value class MemberId(val value: String)
}

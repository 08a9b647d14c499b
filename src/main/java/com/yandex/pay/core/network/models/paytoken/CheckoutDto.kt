package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.cards.CardId
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Структура, которую необходимо передать в API суппорта оплаты Yandex Pay
 * после получения PayToken на устройстве пользователя.
 */
@Serializable
internal data class CheckoutDto(
    /**
     * ID активной карты, на которую пришел PayToken.
     */
    @SerialName("card_id")
    val cardId: CardId,

    /**
     * Оригин сайта мерчанта, на котором был инициирован платеж.
     */
    @SerialName("merchant_origin")
    val merchantOrigin: String? = null,

    /**
     * Данные о заказе - суммы, валюта, товары в корзине.
     */
    val sheet: PaymentSheetDto,

    /**
     * Данные о контрагенте, необходимые для выписки счета.
     */
    @SerialName("billing_contact")
    val billingContact: ContactDto?,

    /**
     * Путь, на который следует вернуться с сайта 3DS в финальном редиректе.
     * Всегда сериализуется, даже если равен значению по умолчанию.
     */
    @Required
    @SerialName("challenge_return_path")
    val challengeReturnPath: String = "",

    )

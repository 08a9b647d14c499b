package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.network.models.renderdetails.CartId
import com.yandex.pay.core.network.models.renderdetails.ExternalId

/**
 * Товарная корзина, в которой содержится общая и скидочная цена, а также список товаров.
 *
 * @property items обязательное: да; ([array of [CartItem]]) список товаров/услуг.
 * @property total обязательное: да; Общая стоимость всех товаров
 * @property cartId обязательное: нет; идентификатор корзины.
 * @property externalId обязательное: нет; ваш идентификатор корзины.
 * @property coupons обязательное: нет; ([array of [Coupon]]) купон.
 * @property discounts обязательное: нет; ([array of [Discount]]) такие же скидки, как в свойстве
 * объекта [Order]. Если вы помещаете скидку в корзину, вы указываете только для каких товаров
 * действует скидка и не указываете сумму. В заказе скидки должны быть указаны как отдельный
 * элемент корзины с указанием суммы.
 * @property measurements [Measurements]
 */
data class Cart(
    val items: ArrayList<CartItem>,
    val total: FinancialAmount,
    val cartId: CartId?,
    val externalId: ExternalId?,
    val coupons: List<Coupon>?,
    val discounts: List<Discount>?,
    val measurements: Measurements?,
)

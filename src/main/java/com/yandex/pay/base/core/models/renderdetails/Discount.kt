package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.core.finances.FinancialAmount

/**
 * @property id идентификатор скидки. Если вы помещаете скидку в корзину в свойстве объекта
 * [CartItem], значение `id` из [CartItem] также должно совпадать с одним из значений `id` в списке
 * [Discounts][com.yandex.pay.base.core.models.order.CheckoutOrder.discounts].
 * @property amount размер скидки
 * @property description описание скидки
 */
data class Discount(
    val id: String,
    val amount: FinancialAmount,
    val description: String
)

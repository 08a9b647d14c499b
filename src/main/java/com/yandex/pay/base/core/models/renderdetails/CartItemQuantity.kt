package com.yandex.pay.base.core.models.renderdetails

/**
 * @property count количество одинаковых товаров в корзине
 * @property available количество, доступное для покупки (0 - нет в наличии, -1 - в наличии)
 * @property label кастомный итоговый label
 */
data class CartItemQuantity(
    val count: String,
    val available: String?,
    val label: String?
)

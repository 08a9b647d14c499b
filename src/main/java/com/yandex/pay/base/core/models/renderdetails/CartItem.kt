package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.core.finances.FinancialAmount

/**
 * @property productId идентификатор товара
 * @property quantity количество товаров
 * @property total со скидкой
 * @property type тип позиции
 * @property title название товара
 * @property subtotal общая стоимость данного вида товара
 * @property discountedUnitPrice цена единицы товара со скидкой
 * @property unitPrice цена за единицу товара
 * @property measurements [Measurements]
 */
data class CartItem(
    val productId: String,
    val quantity: CartItemQuantity,
    val total: FinancialAmount,
    val type: String?,
    val title: String?,
    val subtotal: FinancialAmount?,
    val discountedUnitPrice: String?,
    val unitPrice: FinancialAmount?,
    val measurements: Measurements?,
    val receipt: Receipt?
)

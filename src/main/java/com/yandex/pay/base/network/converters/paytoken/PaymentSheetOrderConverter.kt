package com.yandex.pay.base.network.converters.paytoken

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import com.yandex.pay.core.strings.appendSymbolIfNeed
import com.yandex.pay.base.api.token.Order
import com.yandex.pay.base.api.token.OrderItem
import com.yandex.pay.base.api.token.OrderItemQuantity
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.network.models.paytoken.OrderDto
import com.yandex.pay.core.network.models.paytoken.OrderItemDto
import com.yandex.pay.core.network.models.paytoken.OrderItemQuantityDto
import com.yandex.pay.core.network.models.paytoken.OrderTotalDto

/** Maps the payment sheet's order to its DTO. */
class PaymentSheetOrderConverter {
    companion object {
        @JvmStatic
        fun convert(order: Order): OrderDto {
            val value = order.id.value
            val totalDto = OrderTotalDto(order.amount)
            // A null items list gives a null list in the DTO rather than an empty one.
            val list = order.items?.map { item: OrderItem ->
                val label = item.label
                val type = item.type
                val amount: FinancialAmount = item.amount
                // type 0 stands for an absent item type
                val mapping = if (type == 0) {
                    -1
                } else {
                    // This mapped value only decides the sign of the amount; type 0 maps to -1 and
                    // so never gets the prefix.
                    `PaymentSheetOrderConverter$WhenMappings`.`$EnumSwitchMapping$0`[`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(type)]
                }
                // Items whose mapped value is 1 or 2 have their amount text run through
                // appendSymbolIfNeed with '-'; all others keep the plain amount text.
                val amountText = if (mapping != 1 && mapping != 2) {
                    amount.amount.toString()
                } else {
                    appendSymbolIfNeed('-', amount.amount.toString())
                }
                // typeName stays null for type 0; ordinals above 3 throw.
                val typeName = if (type != 0) {
                    when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(type)) {
                        0 -> "PICKUP"
                        1 -> "SHIPPING"
                        2 -> "DISCOUNT"
                        3 -> "PROMOCODE"
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    null
                }
                val quantity: OrderItemQuantity? = item.quantity
                // A missing quantity is passed on as null.
                val quantityDto = if (quantity != null) OrderItemQuantityDto(quantity.count, quantity.label) else null
                OrderItemDto(label, amountText, typeName, quantityDto)
            }
            return OrderDto(value, totalDto, list)
        }
    }
}

package com.yandex.pay.token

/**
 * The kind of an order line; parcelled by constant name.
 */
@Deprecated("")
public enum class OrderItemType {
    Pickup,
    Shipping,
    Discount,
    Promocode,
}

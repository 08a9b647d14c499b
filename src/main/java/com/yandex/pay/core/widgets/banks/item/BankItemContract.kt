/*
 * Item holds one bank's data: a member id wrapped in an inline value class, an optional logo URL,
 * a name and a subscribe flag.
 */
package com.yandex.pay.core.widgets.banks.item

class BankItemContract {
    data class Item(
        val bankMemberId: Id,
        val logoUrl: String?,
        val bankName: String,
        val isSubscribeAvailable: Boolean,
    ) {
        @JvmInline
        value class Id(val value: String)
    }
}

package com.yandex.pay.core.widgets.payments.contracts

internal data class NewSbpTokenContract(
    val cashback: CashbackInfo,
    @NewPaymentMethodAccessoryState val accessoryState: Int,
) : CarouselContract {

    // Prints the accessory state by name rather than by its numeric value.
    override fun toString(): String {
        // Any value outside 1..3 prints as the text "null" rather than a null reference, so
        // unknown states still show.
        val state = when (accessoryState) {
            1 -> "SELECTED"
            2 -> "UNSELECTED"
            3 -> "LOCKED"
            else -> "null"
        }
        return "NewSbpTokenContract(cashback=$cashback, accessoryState=$state)"
    }
}

/*
 * Each entry is either an Item, which pairs a title letter with an untyped bank list, or the
 * Shimmer object.
 */
package com.yandex.pay.core.widgets.banks

sealed interface BanksByLetterContract {

    data class Item(
        val titleLetter: String,
        val banksList: List<Any>,
    ) : BanksByLetterContract

    object Shimmer : BanksByLetterContract
}

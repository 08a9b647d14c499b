/*
 * The builder itself has no members; it only nests a value type pairing a url string with a tld
 * string.
 */
package com.yandex.pay.presentation.features.paymentwebview.data

internal class PaymentUrlBuilder {

    data class Info(
        val url: String,
        val tld: String
    )
}

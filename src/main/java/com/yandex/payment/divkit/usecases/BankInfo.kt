/*
 * Plain value with six fields describing one bank's display and launch data.
 */
package com.yandex.payment.divkit.usecases

data class BankInfo(
    val bankName: String,
    val logoUrl: String,
    val scheme: String,
    val isFavorite: Boolean,
    val isInstalled: Boolean,
    val urlTemplate: String,
)

/*
 * Holds a single payment URL string, stored as given without validation.
 */
package com.yandex.pay.base.core.models.order

data class OrderByUrlParams(
    val paymentUrl: String,
)

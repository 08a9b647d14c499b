/*
 * Wraps a discount's slug string in its own type, distinct from plain strings.
 */
package com.yandex.pay.base.core.models.order

data class DiscountSlug(
    val value: String
)

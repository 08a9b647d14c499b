/*
 * Serializable error details for an expired order, holding only a default message.
 */
package com.yandex.pay.core.network.response.error

import kotlinx.serialization.Serializable

@Serializable
internal class OrderExpiredError(
    override val message: String = "ORDER_EXPIRED_ERROR",
) : YPayApiErrorDetails()

/*
 * Holds an origin string in a data class compared by value, without serialization support.
 */
package com.yandex.pay.core.network.models.session

public data class MerchantOrigin(public val value: String)

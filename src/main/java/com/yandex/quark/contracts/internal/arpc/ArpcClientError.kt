/*
 * Holds one error message as an immutable value with data-class equality.
 */
package com.yandex.quark.contracts.internal.arpc

data class ArpcClientError(
    val message: String
)

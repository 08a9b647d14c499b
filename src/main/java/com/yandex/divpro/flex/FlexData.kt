/*
 * Pairs an optional URL with an optional document string.
 */
package com.yandex.divpro.flex

internal data class FlexData(
    val url: String?,
    val document: String?
)

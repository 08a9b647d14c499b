/*
 * Immutable reviews display state with flags, texts, an action URL and two colour values.
 */
package com.yandex.browser.lib.slidepanel.protect.reviews

/**
 * Both colours are held as Long.
 */
data class ProtectReviewsState(
    val isVisible: Boolean,
    val isEcom: Boolean,
    val isNegative: Boolean,
    val description: String,
    val actionUrl: String,
    val innerColorStart: Long,
    val innerColorEnd: Long
)

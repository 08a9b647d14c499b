package com.yandex.payment.sdk.ui

/**
 * Supplies the theme style that a payment screen's base activity takes.
 */
interface ThemeList {
    fun getBaseActivityResId(): Int
}

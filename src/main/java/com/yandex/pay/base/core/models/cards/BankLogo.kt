package com.yandex.pay.base.core.models.cards

/**
 * Either logo variant may be null, so callers must cope with a missing image.
 */
data class BankLogo(
    val shortLogo: BankLogoItem?,
    val circleLogo: BankLogoItem?,
) {
    /** The short logo's link; the items hold only their light variant, which serves both modes. */
    fun getLink(isDarkMode: Boolean): String? = shortLogo?.light
}

@file:OptIn(ExperimentalStdlibApi::class)

package com.yandex.pay.core.widgets.payments.contracts

/**
 * @property bankName bank name
 */
internal data class UserSbpTokenInfo(
    @get:JvmExposeBoxed // the carousel click lambda (Java) reads it
    val id: Id,
    val bankLogo: BankLogo?,
    val bankName: String,
) : UserPaymentMethodInfo {

    /**
     * Stored as a plain String at runtime wherever boxing isn't needed.
     */
    @JvmExposeBoxed // built by the carousel click lambda (Java)
    @JvmInline
    internal value class Id(val value: String)

    internal data class BankLogo(val lightLogoUrl: String?)

    override fun extractId(): String = id.value
}

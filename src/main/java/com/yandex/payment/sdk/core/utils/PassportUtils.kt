/*
 * Lazily builds a provider function once; each getPassportAdapter call invokes it and reports a
 * non-null result to ResultChecks, returning nothing.
 */
package com.yandex.payment.sdk.core.utils

import yads.ResultChecks

object PassportUtils {
    private val passportAdapterProvider by lazy(YBUtilsLambda0(28))

    @JvmStatic
    fun getPassportAdapter() {
        val provider = passportAdapterProvider as Function0<*>?
        if (provider != null && provider.invoke() != null) {
            ResultChecks.onNonNullResult()
        }
    }
}

package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.PassportCodeInfo
import com.yandex.passport.api.PassportCode

/** Shows passport's authorization code as the browser's. */
internal class PassportCodeDelegate(private val code: PassportCode) : PassportCodeInfo {
    override val value: String
        get() = code.value
}

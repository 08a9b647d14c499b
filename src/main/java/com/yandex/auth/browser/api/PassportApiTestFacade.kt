package com.yandex.auth.browser.api

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportTokenInfo

/** Lets tests of the browser stand in for passport's answers. */
interface PassportApiTestFacade {
    /** Every later login screen ends at once, signed in to this account. */
    fun setFakePassportLoginResultSuccessful(accountInfo: PassportAccountInfo)

    /** Token requests return this token while it is set; null restores the real ones. */
    fun setFakePassportToken(token: PassportTokenInfo?)
}

package com.yandex.auth.browser.api

import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportTokenInfo

/** Passport's token calls for coroutines: each reports its failure as a result instead of throwing. */
interface PassportApiFacade {
    suspend fun authTokenByUid(uid: AccountUid): PassportApiResult<PassportTokenInfo>

    suspend fun dropToken(token: PassportTokenInfo)

    suspend fun isXTokenValid(uid: AccountUid): PassportApiResult<Boolean>
}

/*
 * Wraps a raw OAuth token string as a PassportTokenInfo value.
 */
package com.yandex.auth.browser.db.internal.account.current

import com.yandex.auth.browser.api.account.PassportTokenInfo

public data class PassportOAuthTokenEntity(override val value: String) : PassportTokenInfo

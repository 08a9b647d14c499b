package com.yandex.auth.browser.api

/** Whether passport would let an account complete its registration. */
interface PassportAccountInfoUpgradeStatus {
    val canAccountBeUpgraded: Boolean
}

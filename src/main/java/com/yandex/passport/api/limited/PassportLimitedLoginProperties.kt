package com.yandex.passport.api.limited

import com.yandex.passport.api.PassportLoginProperties

/** Login settings handed in through the limited API: the login properties plus the two values it also carries. */
interface PassportLimitedLoginProperties : PassportLoginProperties {
    val applicationPackageName: String?
    val isUpgradePhonish: Boolean
}

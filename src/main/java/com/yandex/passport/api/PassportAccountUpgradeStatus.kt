package com.yandex.passport.api

/** Whether an account is asked to complete its registration. */
enum class PassportAccountUpgradeStatus {
    NOT_NEEDED,
    NEEDED,
    REQUIRED,
    SKIPPED,
}

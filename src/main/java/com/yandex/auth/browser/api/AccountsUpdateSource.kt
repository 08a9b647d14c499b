package com.yandex.auth.browser.api

/** Who asked for the account list to be fetched again. */
enum class AccountsUpdateSource {
    INITIAL,
    LOGIN_ACCOUNTS_CHANGED_RECEIVER,
    PORTAL_AUTO_SIGNIN,
    PROFILE_SYNC_ACTIVITY_LAUNCHER,
    SIGNIN_SILENT,
    SYNC_LOGIN_ACTIVITY_CREATE,
    SYNC_ONBOARDING,
    SYNC_RELOGIN_BACKGROUND_TASK,
    TOTAL_SYNC_COORDINATOR,
    YANDEX_ACCOUNT_MANAGER,
}

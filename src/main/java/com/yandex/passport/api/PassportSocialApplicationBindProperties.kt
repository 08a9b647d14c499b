package com.yandex.passport.api

/** What passport's social application binding screen is opened with. */
interface PassportSocialApplicationBindProperties {
    val filter: PassportFilter
    val theme: PassportTheme
    val uid: PassportUid?
    val applicationName: String
    val clientId: String?
}

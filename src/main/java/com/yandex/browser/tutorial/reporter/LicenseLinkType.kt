package com.yandex.browser.tutorial.reporter

/**
 * The legal links of the tutorial, told apart by the url they lead to: the licence agreement
 * first, then the privacy policy.
 */
enum class LicenseLinkType(val url: String) {
    LICENSE_AGREEMENT("https://vendor.example/legal/app_license"),
    PRIVACY_POLICY("https://vendor.example/legal/app_privacy_information"),
}

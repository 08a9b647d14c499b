package com.yandex.browser.onboarding.popups.totalsync

/**
 * Why the total sync popup was skipped, as logged with "total sync popup skipped".
 */
enum class Reason(val valueToLog: String) {
    LIGHT_COUNT_FILTER("light count filter"),
}

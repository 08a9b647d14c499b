package com.yandex.auth.browser.api.result

/** A JWT that passport issued for a turbo app. */
interface PassportTurboAppJwtTokenInfo {
    val value: String
}

package com.yandex.auth.browser.api.result

/** The answer to an action that passport offered after login. */
data class PassportAdditionalActionResponse(val value: String)

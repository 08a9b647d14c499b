package com.yandex.auth.browser.api.result

/** How a login screen opened by the browser ended. */
sealed interface PassportLoginResult

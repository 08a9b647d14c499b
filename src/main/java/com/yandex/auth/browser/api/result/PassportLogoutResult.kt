package com.yandex.auth.browser.api.result

/** How a logout screen opened by the browser ended. */
sealed interface PassportLogoutResult

package com.yandex.auth.browser.api.result

/** How a QR login confirmation ended. */
sealed interface PassportConfirmQrResult

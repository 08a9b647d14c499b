package com.yandex.quasar.net

import com.yandex.iot.quasar.domain.js.dto.QuasarError

/**
 * A command sent to the device's access point failed; [error] is what the page is told.
 */
class RequestCommandException(val error: QuasarError, cause: Throwable? = null) :
    Exception("Request command failed: $error", cause)

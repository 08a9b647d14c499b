package com.yandex.passport.common.exception

import java.io.IOException

/** A backend call that failed: the message holds the backend's error code. */
open class NetworkException(message: String?) : IOException(message)

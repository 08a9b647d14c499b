package com.yandex.passport.data.network.core

import okhttp3.Response

/** Reads the whole response body as text; reading it consumes and closes the body. */
fun extractResponseBodyString(response: Response): String = response.body?.string() ?: ""

package com.evraro.cookies

import com.yandex.android.common.logger.Assert

/** Reports a url whose host, once encoded to ASCII, could not be found in the url's own text. */
fun assertAndReportDecodeIDNProblem(url: String, host: String) {
    Assert.fail { "Failed to encode IDN host $host in url $url" }
}

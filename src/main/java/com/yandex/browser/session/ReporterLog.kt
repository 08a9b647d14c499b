package com.yandex.browser.session

import com.yandex.report.AbstractReporter

/** Logs the event [msg] with the one parameter [key] = [value]. */
internal fun AbstractReporter.log(key: String, value: String, msg: String) = logEvent(msg, key, value)

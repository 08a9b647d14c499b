package com.yandex.auth.authenticator.metrics

/**
 * Joins entries as key=value with &, e.g. {a=1, b=2} gives a=1&b=2, with no escaping.
 */
private fun Map<String, String>.stringifyItems(): String = entries.joinToString(separator = "&") { "${it.key}=${it.value}" }

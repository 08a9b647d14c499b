/*
 * Describes a URL as separate lists of path and query parts.
 */
package com.yandex.passport.data.models

/**
 * Both lists hold Any, so their elements may be of mixed types.
 */
data class UrlTemplate(val path: List<Any>, val query: List<Any>)

/*
 * Holds one response's status code, etag, last-modified value and optional body.
 */
package com.yandex.divpro.repository

public data class DivProResponse(
    val code: Int,
    val etag: String?,
    val lastModified: String?,
    val body: String?
)

/*
 * Converts an Android Uri into the common Uri and returns null without a scheme or host. A missing
 * path becomes empty, and query names without a value are dropped.
 */
package com.yandex.auth.authenticator.library.extensions

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from

val android.net.Uri.uri: Uri?
    get() {
        val scheme = scheme ?: return null
        val host = host ?: return null
        val path = path ?: ""

        val query = queryParameterNames.mapNotNull { name ->
            getQueryParameter(name)?.let { value ->
                name to value
            }
        }.toMap()

        return Uri.from(scheme, host, path, query)
    }

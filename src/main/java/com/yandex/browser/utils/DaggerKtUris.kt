@file:JvmName("DaggerKt")
@file:JvmMultifileClass

// The URI and header helpers of DaggerKt, kept apart so their callers do not wait on the rest of
// the file.
package com.yandex.browser.utils

import android.net.Uri
import android.text.TextUtils
import java.util.Locale

/**
 * clearQuery affects only the builder; names and values are still read from the original Uri.
 * Every parameter except "clid" and empty names is kept, repeated values included, and the new
 * clid goes last. Example: "?a=1&clid=5&a=2" with "7" gives "?a=1&a=2&clid=7". A null or empty
 * clidNew removes clid.
 */
fun Uri.replaceClid(clidNew: String?): Uri {
    val builder = this.run {
        buildUpon().apply {
            run {
                clearQuery()
                for (param in queryParameterNames) {
                    if ("clid" != param && !TextUtils.isEmpty(param)) {
                        for (value in Uris.getQueryParameters(this@replaceClid, param)) {
                            appendQueryParameter(param, value)
                        }
                    }
                }
                if (!TextUtils.isEmpty(clidNew)) {
                    appendQueryParameter("clid", clidNew)
                }
            }
        }
    }
    return builder.build()
}

/** Headers as "name:value" lines, names lowercased, with the separator between them. */
fun joinHeaders(separator: String, headers: Map<*, *>): String =
    headers.entries.joinToString(separator) { "${(it.key as String).lowercase(Locale.US)}:${it.value}" }

/*
 * Pairs a placeholder color with a raw image path, turned into an asset or file URI string.
 */
package com.yandex.browser.books.library.list

import android.net.Uri
import android.webkit.URLUtil
import java.io.File

data class BookPreview (
    val sourceRaw: String?,
    val color: Int
) {

    val source: String?
        get() = sourceRaw?.let {
            (if (URLUtil.isAssetUrl(it)) Uri.parse(it) else Uri.fromFile(File(it)))?.toString()
        }

}

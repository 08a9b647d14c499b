// Stand-in for the e-book engine's format detector: tells a book's MIME type by its file name.
package org.zenvovel.format

import android.content.Context
import org.zenvovel.util.MimeType

class FormatDetector private constructor() {
    /** The MIME type of the book file at [path], or null for a name of no known book format. */
    fun detectMime(path: String): String? {
        val name = path.lowercase()
        val type = when {
            name.endsWith(".fb2.zip") || name.endsWith(".fbz") -> MimeType.APP_FB2_ZIP
            name.endsWith(".fb2") -> MimeType.APP_FB2
            name.endsWith(".epub") -> MimeType.APP_EPUB
            name.endsWith(".mobi") || name.endsWith(".prc") || name.endsWith(".azw") -> MimeType.APP_MOBIPOCKET
            else -> null
        }
        return type?.name
    }

    companion object {
        private val detector = FormatDetector()

        @JvmStatic
        fun instance(context: Context): FormatDetector = detector
    }
}

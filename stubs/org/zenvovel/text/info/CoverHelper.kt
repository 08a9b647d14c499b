// Stand-in for the e-book engine's cover reader. Reading covers out of book files is the engine's
// work and isn't rebuilt: no book has a cover here.
package org.zenvovel.text.info

import android.content.Context
import java.io.File
import org.zenvovel.book.Book

class CoverHelper private constructor() {
    /** The book's cover image, or null when it has none. */
    fun getCover(book: Book): File? = null

    companion object {
        private val helper = CoverHelper()

        @JvmStatic
        fun instance(context: Context): CoverHelper = helper
    }
}

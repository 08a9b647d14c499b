// Stand-in for the e-book engine's book loader: a book is known by its file; its title is the file name.
package org.zenvovel.book

import android.content.Context
import java.io.File

object BookLoader {
    /** The book stored at [path] under [id], or null when no such file exists. */
    @JvmStatic
    fun fromFile(path: String, context: Context, id: Long): Book? {
        val file = File(path)
        if (!file.isFile) return null
        return Book(id, path).apply { title = file.nameWithoutExtension }
    }
}

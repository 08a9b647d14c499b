// Stand-in for the e-book engine's folders; the temporary one lies under the app's cache folder.
package org.zenvovel.filesystem.util

import android.content.Context
import java.io.File

class PathHelper private constructor(private val context: Context) {
    fun tempDirectory(): String = File(context.cacheDir, "books-temp").apply { mkdirs() }.path

    companion object {
        @JvmStatic
        fun instance(context: Context) = PathHelper(context.applicationContext ?: context)
    }
}

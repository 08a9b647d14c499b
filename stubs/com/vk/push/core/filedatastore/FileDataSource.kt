// Stand-in for the VK push SDK's file data source: one text value kept in a file.
package com.vk.push.core.filedatastore

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileDataSource(val fileSource: File) {

    /** The file's text; a missing or unreadable file comes back as a failure, not thrown. */
    suspend fun getData(): Result<String> = withContext(Dispatchers.IO) {
        runCatching { fileSource.readText() }
    }

    /** Replaces the file's text; a write failure comes back as a failure, not thrown. */
    suspend fun setData(data: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { fileSource.writeText(data) }
    }
}

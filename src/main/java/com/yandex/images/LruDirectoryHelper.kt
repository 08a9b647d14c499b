package com.yandex.images

import java.io.File

/**
 * Walks the image cache directories (readDirectory, moved unchanged out of the merged
 * com.yandex.util Icons file facade).
 */
object LruDirectoryHelper {

    /**
     * Collects only regular files into the list. Returns total bytes, or 0 when the directory is
     * missing or cannot be listed.
     */
    @JvmStatic
    fun readDirectory(directory: File, files: ArrayList<`LruDirectoryHelper$FileInfo`>): Long {
        if (!directory.exists() || !directory.isDirectory) {
            return 0
        }
        var totalSize = 0L
        val fileList = directory.listFiles()
        if (fileList != null) {
            for (file in fileList) {
                if (file.isDirectory) {
                    totalSize += readDirectory(file, files)
                } else {
                    val size = file.length()
                    files.add(`LruDirectoryHelper$FileInfo`(file, size, file.lastModified()))
                    totalSize += size
                }
            }
            return totalSize
        }
        return 0
    }
}

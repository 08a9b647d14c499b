package com.yandex.smartcamera.docscanner.di

import androidx.room.Room
import ru.yandex.mt.file_repository.FilePathAvailableBytesProvider

object FileRepositoryAvailableBytesProvider : FilePathAvailableBytesProvider {
    /**
     * Free space for dataDir is measured by Room's helper.
     */
    override fun getAvailableBytes(dataDir: String) = Room.getAvailableBytes(dataDir)
}

package com.yandex.smartcamera.docscanner.di

import androidx.room.RoomApp
import ru.yandex.mt.file_repository.FilePathAvailableBytesProvider

object FileRepositoryAvailableBytesProvider : FilePathAvailableBytesProvider {
    /**
     * Free space for dataDir is measured by RoomApp's helper.
     */
    override fun getAvailableBytes(dataDir: String) = RoomApp.getAvailableBytes(dataDir)
}

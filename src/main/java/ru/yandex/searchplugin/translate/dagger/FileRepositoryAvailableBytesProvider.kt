package ru.yandex.searchplugin.translate.dagger

import androidx.room.RoomApp

import ru.yandex.mt.file_repository.FilePathAvailableBytesProvider

/**
 * Delegates the free-space query for a path to RoomApp.getAvailableBytes.
 */
object FileRepositoryAvailableBytesProvider : FilePathAvailableBytesProvider {
    override fun getAvailableBytes(filePath: String): Long {
        return RoomApp.getAvailableBytes(filePath)
    }
}

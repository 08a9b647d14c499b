package ru.yandex.searchplugin.translate.dagger

import androidx.room.Room

import ru.yandex.mt.file_repository.FilePathAvailableBytesProvider

/**
 * Delegates the free-space query for a path to Room.getAvailableBytes.
 */
object FileRepositoryAvailableBytesProvider : FilePathAvailableBytesProvider {
    override fun getAvailableBytes(filePath: String): Long {
        return Room.getAvailableBytes(filePath)
    }
}

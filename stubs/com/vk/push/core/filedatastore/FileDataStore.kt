// Stand-in for the VK push SDK's file data store: one value of type T kept in a file.
package com.vk.push.core.filedatastore

interface FileDataStore<T> {
    /** The stored value, or null when nothing is stored. */
    suspend fun read(): T?

    suspend fun write(data: T): Boolean

    suspend fun edit(transform: (T) -> T): Boolean

    suspend fun clear(): Boolean
}

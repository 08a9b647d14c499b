/*
 * Keeps authorization requests in a requests.dat file, with the same file manager and serializer
 * pattern as the accounts source. Unlike that source, load deletes a file whose content fails to
 * deserialize, so corrupt data is read once and then removed. store writes even an empty list.
 */
package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.file_system.IFileManager
import com.yandex.auth.authenticator.file_system.Path
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.serializing.Serializer

internal class AuthorizationRequestsDataSource(
    filePath: Path,
    private val fileManager: IFileManager,
    private val serializer: Serializer<List<AuthorizationRequest>>
) : IAuthorizationRequestsDataSource {

    private val fileName = filePath.appendFile("requests.dat")

    override fun clear(): Boolean {
        return fileManager.delete(fileName)
    }

    override val containerExists: Boolean
        get() = fileManager.exists(fileName)

    override fun load(): List<AuthorizationRequest>? {
        // A missing file returns null and the file is left alone.
        val rawData = fileManager.read(fileName) ?: return null

        return try {
            serializer.deserialize(rawData)
        } catch (_: Throwable) {
            // Any Throwable triggers deletion. The result of clear is ignored and null is
            // returned.
            clear()
            null
        }
    }

    override fun store(list: List<AuthorizationRequest>): Boolean {
        return fileName.directory?.let { path ->
            fileManager.createDirectory(path) && fileManager.write(fileName, serializer.serialize(list))
        } ?: false
    }
}

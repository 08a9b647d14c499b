/*
 * Stores the service list as one serialized file named services.dat under the given path, written
 * and read whole through the file manager and serializer.
 */
package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.file_system.IFileManager
import com.yandex.auth.authenticator.file_system.Path
import com.yandex.auth.authenticator.models.Service
import com.yandex.auth.authenticator.serializing.Serializer

internal class ServicesFileSystemDataSource(
    filePath: Path,
    private val fileManager: IFileManager,
    private val serializer: Serializer<List<Service>>,
) : IServicesFileSystemDataSource {
    private val fileName = filePath.appendFile("services.dat")

    /**
     * The parent directory is created first and the write runs only if that succeeded; a path
     * without a directory returns false.
     */
    override fun store(data: List<Service>) =
        fileName.directory
            ?.let { directory ->
                fileManager.createDirectory(directory)
                    && fileManager.write(fileName, serializer.serialize(data))
            }
            ?: false

    /**
     * If the read returns null, the serializer is not called and null is returned.
     */
    override fun load() =
        fileManager
            .read(fileName)
            ?.let(serializer::deserialize)

    override fun clear() = fileManager.delete(fileName)

    override val containerExists get() = fileManager.exists(fileName)
}

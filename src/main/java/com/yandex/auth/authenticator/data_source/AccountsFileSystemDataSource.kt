/*
 * Saves account blueprints as one serialized accounts.dat file under the given directory, using
 * the injected file manager and serializer. store serializes the list, creates the directory, then
 * writes. load reads the file back; it treats a missing or blank file as no data, and reports a
 * deserialization failure to metrics instead of throwing. The one-argument store turns down empty
 * lists, so only the two-argument form can write an empty container.
 */
package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.file_system.IFileManager
import com.yandex.auth.authenticator.file_system.Path
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.AccountBlueprint
import com.yandex.auth.authenticator.serializing.Serializer

internal class AccountsFileSystemDataSource(
    filePath: Path,
    private val fileManager: IFileManager,
    private val serializer: Serializer<List<AccountBlueprint>>,
    private val metricaReporter: IMetricaReporter
) : IAccountsFileSystemDataSource {

    private val fileName = filePath.appendFile("accounts.dat")

    override fun store(list: List<AccountBlueprint>): Boolean = store(list, false)

    override fun clear(): Boolean {
        return fileManager.delete(fileName)
    }

    override val containerExists: Boolean
        get() = fileManager.exists(fileName)

    override fun load(): List<AccountBlueprint>? {
        val rawData = fileManager.read(fileName)
        // Null or blank content counts as absent and returns null without logging a metric.
        if (rawData.isNullOrBlank()) return null

        val deserializationResult = runCatching { serializer.deserialize(rawData) }

        deserializationResult.exceptionOrNull()?.let { metricaReporter.log(MetricaEvents.AccountsFileDeserializeError(it)) }

        return deserializationResult.getOrNull()
    }

    override fun store(list: List<AccountBlueprint>, allowEmptyContainerSaving: Boolean): Boolean {
        // Returns false and leaves any existing file as it is.
        if (list.isEmpty() && !allowEmptyContainerSaving) return false

        val directory = fileName.directory ?: return false
        val serialized = serializer.serialize(list)
        if (serialized.isBlank()) return false

        // The write is attempted only if directory creation reports success.
        return fileManager.createDirectory(directory) && fileManager.write(fileName, serialized)
    }
}

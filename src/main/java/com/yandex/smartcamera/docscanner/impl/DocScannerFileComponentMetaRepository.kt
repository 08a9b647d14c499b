/*
 * Loads and saves a component's metadata, a version plus the names of the files it includes, as
 * JSON in the file returned by DocScannerNetworkRetryPolicy.`_access$getMetaFile`. When that file
 * is missing, loading falls back to a legacy `<name>.version` text file. It returns
 * FileComponentMeta.EMPTY when neither file exists or the JSON can't be read.
 */
package com.yandex.smartcamera.docscanner.impl

import androidx.collection.ArrayMap

import java.io.File

import org.json.JSONObject

import ru.yandex.mt.file_repository.FileComponentAbs
import ru.yandex.mt.file_repository.FileComponentMeta
import ru.yandex.mt.file_repository.FileComponentMetaRepository

internal class DocScannerFileComponentMetaRepository : FileComponentMetaRepository {

    override fun loadFileComponentMeta(abs: FileComponentAbs): FileComponentMeta {
        val metaFile = DocScannerNetworkRetryPolicy.`_access$getMetaFile`(abs)
        if (metaFile.exists()) {
            return try {
                val json = JSONObject(metaFile.readText())

                // A missing included_file_names array gives an empty list rather than an error.
                FileComponentMeta(json.optString("version") ?: "1.0", json.optJSONArray("included_file_names")?.let {
                    Array(it.length()) {
                        i -> it.getString(i)
                    }
                } ?: arrayOf())
            } catch (each: Exception) {
                // Any failure, from unreadable text to malformed JSON, is returned as EMPTY
                // instead of thrown.
                FileComponentMeta.EMPTY
            }
        } else {
            // Старая метаинформация
            val oldMeta = File(abs.path, "${abs.name}.version")
            // The legacy file's whole text is taken as the version, and the executable is taken to
            // be the only included file.
            return if (oldMeta.exists()) FileComponentMeta(oldMeta.readText(), arrayOf(abs.executableFileName)) else FileComponentMeta.EMPTY
        }
    }

    /**
     * Records only the executable file. Once this file is written, later loads take the JSON
     * branch instead of the legacy file.
     */
    override fun saveFileComponentMeta(abs: FileComponentAbs) {
        DocScannerNetworkRetryPolicy.`_access$getMetaFile`(abs).writeText(JSONObject(ArrayMap<String, Any?>(0).apply {
                put("version", abs.version)
                put("included_file_names", arrayOf(abs.executableFileName))
        }).toString())
    }
}

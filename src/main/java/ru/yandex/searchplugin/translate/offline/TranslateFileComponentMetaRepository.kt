/*
 * Reads and writes a file component's metadata, its version and included file names, as JSON in a
 * "<name>.metafile" file inside the component's path. Loading prefers the metafile. Without one,
 * it falls back to a plain "<name>.version" text file, which implies the executable is the only
 * included file. Otherwise loading yields FileComponentMeta.EMPTY. Saving always writes the
 * metafile, so after one save the version file is no longer consulted.
 */
package ru.yandex.searchplugin.translate.offline

import androidx.collection.ArrayMap

import java.io.File

import org.json.JSONObject

import ru.yandex.mt.file_repository.FileComponentAbs
import ru.yandex.mt.file_repository.FileComponentMeta
import ru.yandex.mt.file_repository.FileComponentMetaRepository

class TranslateFileComponentMetaRepository : FileComponentMetaRepository {

    override fun loadFileComponentMeta(fileComponentAbs: FileComponentAbs): FileComponentMeta {
        val metafile = File(fileComponentAbs.path, "${fileComponentAbs.name}.$FILE_EXTENSION_METAFILE")
        if (metafile.exists()) {
            // Any exception while reading or parsing the metafile is swallowed, and the method
            // falls through to return EMPTY.
            try {
                val data = JSONObject(metafile.readText())
                val version = data.optString(FIELD_VERSION) ?: VERSION_INITIAL
                // optJSONArray gives null when the field is absent or not an array, which leads to
                // an empty name list.
                val rawIncludedFileNames = data.optJSONArray(FIELD_INCLUDED_FILE_NAMES)
                val includeFileNames = rawIncludedFileNames?.let { array ->
                    Array(array.length()) { index ->
                        array.getString(index)
                    }
                } ?: emptyArray()
                return FileComponentMeta(version, includeFileNames)
            } catch (e: Exception) {
                // ignored
            }
        } else {
            val versionFile = File(fileComponentAbs.path, "${fileComponentAbs.name}.$FILE_EXTENSION_VERSION")
            if (versionFile.exists()) {
                // The whole file content becomes the version verbatim, with no trimming of
                // whitespace or newlines.
                val version = versionFile.readText()
                return FileComponentMeta(version, arrayOf(fileComponentAbs.executableFileName))
            }
        }
        return FileComponentMeta.EMPTY
    }

    override fun saveFileComponentMeta(fileComponentAbs: FileComponentAbs) {
        val metafile = File(fileComponentAbs.path, "${fileComponentAbs.name}.$FILE_EXTENSION_METAFILE")
        val data = JSONObject(ArrayMap<String, Any>().apply {
            put(FIELD_VERSION, fileComponentAbs.version)
            // Only the executable's name is recorded, whatever names a previously loaded meta
            // listed.
            put(FIELD_INCLUDED_FILE_NAMES, arrayOf(fileComponentAbs.executableFileName))
        })
        // Overwrites any existing metafile content.
        metafile.writeText(data.toString())
    }

    companion object {

        private const val FILE_EXTENSION_METAFILE = "metafile"
        private const val FILE_EXTENSION_VERSION = "version"

        private const val FIELD_VERSION = "version"
        private const val FIELD_INCLUDED_FILE_NAMES = "included_file_names"

        private const val VERSION_INITIAL = "1.0"
    }
}

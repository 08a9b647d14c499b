/*
 * Implements IFileManager on java.io.File through Path.absoluteFileName, with reads and writes
 * going through android.util.AtomicFile as UTF-8. Each mutating call wraps its work in
 * runCatching, so it reports false on an exception instead of throwing. read returns null for a
 * missing file and lets IOException propagate.
 */
package com.yandex.auth.authenticator.file_system

import android.util.AtomicFile
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import kotlin.text.Charsets

class FileManager : IFileManager {

    private fun getFile(path: Path) = File(path.absoluteFileName)

    /**
     * The result is true whenever mkdirs throws nothing, even if mkdirs itself returns false, e.g.
     * because the directory already exists.
     */
    override fun createDirectory(at: Path) =
            runCatching { getFile(at).mkdirs() }.isSuccess

    override fun exists(at: Path) = getFile(at).exists()

    /**
     * Touches no file and reports true for any path.
     */
    override fun disableProtection(at: Path) = true

    override fun write(to: Path, value: String) =
            runCatching {
                atomicWrite(to, value)
            }.isSuccess

    /**
     * As with createDirectory, the result reflects only whether an exception occurred, not the
     * Boolean that delete returns.
     */
    override fun delete(at: Path) =
            runCatching { getFile(at).delete() }.isSuccess

    @Throws(IOException::class)
    override fun read(from: Path): String? {
        return getFile(from).takeIf { it.exists() }?.let(this::atomicRead)
    }

    private fun atomicRead(from: File): String =
            AtomicFile(from).readFully().toString(
                    charset = ENCODING
            )

    private fun atomicWrite(to: Path, value: String) {
        val atomicFile = AtomicFile(getFile(to))
        // finishWrite must follow the write so the new content replaces the old file in a single
        // step.
        val output = atomicFile.startWrite()
        output.write(value.toByteArray(ENCODING))
        atomicFile.finishWrite(output)
    }

    private companion object {
        val ENCODING: Charset = Charsets.UTF_8
    }
}

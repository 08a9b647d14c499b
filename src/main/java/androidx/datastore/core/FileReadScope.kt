package androidx.datastore.core

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileReadScopeApp<T>(
    val file: File,
    val serializer: Serializer<T>
) : ReadScope<T> {
    val closed = AtomicBoolean(false)

    override suspend fun readData(): T {
        // Reads after close() fail with IllegalStateException.
        check(!closed.get()) { "This scope has already been closed." }
        return try {
            FileInputStream(this.file).use { fileInputStream: FileInputStream ->
                this.serializer.readFrom(fileInputStream)
            }
        } catch (e: FileNotFoundException) {
            // The file may have appeared since the first attempt; otherwise fall back to the default
            if (this.file.exists()) {
                FileInputStream(this.file).use { fileInputStream: FileInputStream ->
                    this.serializer.readFrom(fileInputStream)
                }
            } else {
                // A missing file is not an error: it reads as the serializer's default value.
                this.serializer.defaultValue
            }
        }
    }

    /**
     * This only sets the flag. Each read already closes its own stream through use.
     */
    final override fun close() {
        closed.set(true)
    }

    /** Fails with IllegalStateException once the scope is closed; DataStore's write scope checks it too. */
    protected fun checkNotClosed() {
        check(!closed.get()) { "This scope has already been closed." }
    }
}

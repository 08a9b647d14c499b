/*
 * Holds static file helpers: a close that swallows IOException, reading and writing a whole file
 * as a UTF-8 string, and deleting a file or folder tree.
 */
package com.yandex.suggest.helpers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class StreamHelper {
    private StreamHelper() {
    }

    /**
     * Only IOException is swallowed. Runtime exceptions thrown by close() still propagate.
     */
    public static void closeSilently(@Nullable final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do: the stream is given up
            }
        }
    }

    @NonNull
    public static String readFileToStr(@NonNull final File file) throws IOException {
        // Reads the whole file into memory at once and decodes the bytes as UTF-8.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static void writeStrToFile(@NonNull final File file, @NonNull final String str) throws IOException {
        final File parent = file.getParentFile();
        // Creates the missing parent folders first and throws if that fails. Files.write then
        // creates the file, or truncates an existing one.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Can't create " + parent);
        }
        Files.write(file.toPath(), str.getBytes(StandardCharsets.UTF_8));
    }

    /** Deletes the file, or the folder with all it holds. */
    public static void removeRecursive(@Nullable final File file) {
        if (file == null) {
            return;
        }
        // listFiles() returns null for a plain file, which ends the recursion there. The children
        // are removed first because a folder that still holds anything cannot be deleted.
        final File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                removeRecursive(child);
            }
        }
        // The result of delete() is ignored, so a file that cannot be removed stays behind
        // silently.
        file.delete();
    }
}

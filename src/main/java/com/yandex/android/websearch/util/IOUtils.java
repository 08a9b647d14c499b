/*
 * Small helpers for closing streams and cursors without raising errors, and for reading a whole
 * InputStream into a String.
 */
package com.yandex.android.websearch.util;

import android.database.Cursor;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public abstract class IOUtils {

    static {
        // Runs once at class load; the returned Charset is not kept.
        Charset.forName("UTF-8");
    }

    public static void closeSilently(final Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException from close is swallowed; runtime exceptions still propagate.
                closeable.close();
            } catch (final IOException ignored) {
            }
        }
    }

    public static void closeCursorSilently(final Cursor cursor) {
        // Skips already closed cursors as well as null.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public static String toString(final InputStream inputStream) {
        try {
            final char[] buffer = new char[2048];
            // The reader uses the platform default charset and is not closed here, so the caller
            // keeps ownership of the stream.
            final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            // available() only sizes the initial buffer; the loop reads until end of stream
            // regardless.
            final StringBuilder out = new StringBuilder(inputStream.available());
            int read;
            while ((read = reader.read(buffer)) != -1) {
                out.append(buffer, 0, read);
            }
            return out.toString();
        } catch (final IOException e) {
            // sneakyThrow rethrows the IOException itself; this throw is never reached and only
            // marks that the method does not return normally.
            throw IOUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Wraps a response stream so the number of bytes consumed through it can be read later from
 * bytesRead. Reads and skips add to the count, and mark and reset save and restore it so the count
 * keeps matching the delegate's position.
 */
package com.yandex.searchlib.network2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public final class ByteCountingInterceptor implements Interceptor {

    @Override
    public InputStream intercept(HttpURLConnection connection, Map<String, List<String>> headers,
                                 byte[] body, InputStream is) {
        // The caller must keep this exact wrapper to read its count after other stages have
        // wrapped it.
        return new ByteCountingInputStream(is);
    }

    public static final class ByteCountingInputStream extends InputStream {

        public final InputStream delegate;
        public long bytesRead = 0;
        /**
         * -1 means that mark has not been called yet.
         */
        public long markedBytes = -1;

        public ByteCountingInputStream(InputStream is) {
            delegate = is;
        }

        @Override
        public int read() throws IOException {
            int result = delegate.read();
            // The end-of-stream result -1 is not counted.
            if (result >= 0) {
                bytesRead += 1;
            }
            return result;
        }

        @Override
        public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
            int result = delegate.read(buffer, byteOffset, byteCount);
            // Results of 0 or -1 leave the count unchanged.
            if (result > 0) {
                bytesRead += result;
            }
            return result;
        }

        @Override
        public int available() throws IOException {
            return delegate.available();
        }

        @Override
        public void close() throws IOException {
            delegate.close();
        }

        @Override
        public long skip(long byteCount) throws IOException {
            long result = delegate.skip(byteCount);
            // Adds the number of bytes actually skipped, which can be less than requested.
            bytesRead += result;
            return result;
        }

        @Override
        public boolean markSupported() {
            return delegate.markSupported();
        }

        @Override
        public synchronized void mark(int readLimit) {
            delegate.mark(readLimit);
            markedBytes = bytesRead;
        }

        @Override
        public synchronized void reset() throws IOException {
            if (!delegate.markSupported()) {
                throw new IOException("Mark not supported");
            }
            if (markedBytes == -1) {
                throw new IOException("Mark not set");
            }
            delegate.reset();
            // Example: a mark at 100 bytes, then 50 more bytes read, then reset brings the count
            // back to 100.
            bytesRead = markedBytes;
        }

    }
}

/*
 * Wraps an InputStream in one of two modes chosen by classId. In mode 0, every byte that passes
 * through read() is copied into a ByteArrayOutputStream, which is flushed and closed when the
 * source reports end of stream. In mode 1, calls are forwarded to the source, and reaching the end
 * of the stream, or closing before it, is reported to the destination's statsManager with its
 * requestId. The destination is held as Object and cast for each mode.
 */
package flex.network.cache.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CopyInputStream extends InputStream {

    // Selects the behaviour: 0 copies read bytes into a buffer, 1 tracks the end of the stream
    public final int classId;
    public final InputStream source;
    /**
     * Must be a ByteArrayOutputStream for mode 0 and a RequestStatsTracking otherwise; a mismatch
     * fails with ClassCastException on first use.
     */
    public final Object destination;

    public CopyInputStream(InputStream source, Object destination, int id) {
        super();
        classId = id;
        this.source = source;
        this.destination = destination;
    }

    // Kind 2 (a wrapper of ktor's internal InputAdapter) cut: no file creates it.

    @Override
    public int available() throws IOException {
        switch (classId) {
            case 1:
                return source.available();
            default:
                return super.available();
        }
    }

    @Override
    public final void close() throws IOException {
        switch (classId) {
            case 0:
                source.close();
                ((ByteArrayOutputStream) destination).close();
                break;
            case 1:
                RequestStatsTracking stream = (RequestStatsTracking) destination;
                // Tracks only when the end of the stream was not already reported, so a stream
                // read to its end and then closed is counted a single time.
                if (!stream.finished) {
                    stream.statsManager.track(3, stream.requestId);
                }
                closeSource();
                break;
        }
    }

    /** Closes the source stream. */
    public void closeSource() throws IOException {
        source.close();
    }

    @Override
    public void mark(int readlimit) {
        // Mode 0 keeps InputStream's no-op mark, and markSupported returns false, so a later
        // reset() in that mode throws IOException.
        switch (classId) {
            case 1:
                source.mark(readlimit);
                break;
            default:
                super.mark(readlimit);
        }
    }

    @Override
    public boolean markSupported() {
        switch (classId) {
            case 1:
                return source.markSupported();
            default:
                return super.markSupported();
        }
    }

    /**
     * Only a negative count, the -1 end-of-stream result, triggers tracking; a 0 from a
     * zero-length read does not. The finished flag stops later reads from reporting again.
     */
    public void processReadBytesCount(int count) {
        if (count < 0) {
            RequestStatsTracking stream = (RequestStatsTracking) destination;
            if (!stream.finished) {
                stream.finished = true;
                stream.statsManager.track(3, stream.requestId);
            }
        }
    }

    @Override
    public final int read() throws IOException {
        switch (classId) {
            case 0:
                int inputStreamReadVal = source.read();
                ByteArrayOutputStream outputStream = (ByteArrayOutputStream) destination;
                // ByteArrayOutputStream stays readable after close, so the collected bytes remain
                // available to its holder.
                if (inputStreamReadVal == -1) {
                    outputStream.flush();
                    outputStream.close();
                } else {
                    outputStream.write(inputStreamReadVal);
                }
                return inputStreamReadVal;
            default:
                // Every classId except 0 takes this path, so its destination must be a
                // RequestStatsTracking.
                int read = source.read();
                processReadBytesCount(read);
                return read;
        }
    }

    @Override
    public int read(byte[] b) throws IOException {
        switch (classId) {
            case 1:
                {
                    int i = source.read(b);
                    processReadBytesCount(i);
                    return i;
                }
            // In mode 0, InputStream's default bulk read calls read() once per byte, so array
            // reads are also copied into the buffer.
            default:
                return super.read(b);
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        switch (classId) {
            case 1:
                int i = source.read(b, off, len);
                processReadBytesCount(i);
                return i;
            default:
                return super.read(b, off, len);
        }
    }

    @Override
    public void reset() throws IOException {
        switch (classId) {
            case 1:
                source.reset();
                break;
            default:
                super.reset();
        }
    }

    @Override
    public long skip(long n) throws IOException {
        switch (classId) {
            case 1:
                return source.skip(n);
            // The default skip reads through read(byte[], int, int), so in mode 0 skipped bytes
            // are copied as well.
            default:
                return super.skip(n);
        }
    }
}

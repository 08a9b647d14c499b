/*
 * Wraps another input stream in one of two modes chosen by the constructor. Kind 0 counts the
 * bytes that pass through and forwards skip, mark, reset, close and availability to the wrapped
 * stream. Kind 1 adds each read to a running count and, once the count goes over a byte limit,
 * hands a message to m. In kind 1 the field mBytesReadOnMark holds that limit instead of a mark
 * position, and the other operations fall back to InputStream's own defaults.
 */
package ru.yandex.searchplugin.morda.utils;

import java.io.IOException;
import java.io.InputStream;

import yads.mx$$ExternalSyntheticLambda0;

public final class WrappedInputStream extends InputStream {

    public final InputStream mWrapped;
    /**
     * Bytes read so far; end-of-stream results of -1 are never added.
     */
    public long mBytesRead;
    public long mBytesReadOnMark;
    // 0: counts the bytes passed through and supports mark/reset;
    // 1: reports once more than mBytesReadOnMark bytes have been read.
    public final int kind;

    public WrappedInputStream(InputStream in) {
        kind = 0;
        mWrapped = in;
    }

    /**
     * The limit is kept in mBytesReadOnMark, so mark must not be relied on in this mode; with a
     * limit of 100, a total of exactly 100 bytes is accepted.
     */
    public WrappedInputStream(InputStream in, long maxBytes) {
        kind = 1;
        mWrapped = in;
        mBytesReadOnMark = maxBytes;
    }

    @Override
    public final int read() throws IOException {
        switch (kind) {
            case 0: {
                int data = mWrapped.read();
                if (data >= 0) {
                    mBytesRead++;
                }
                return data;
            }
            default: {
                int data = mWrapped.read();
                if (data >= 0) {
                    incrementCounter(1);
                }
                return data;
            }
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        switch (kind) {
            case 0: {
                int read = mWrapped.read(buffer);
                if (read >= 0) {
                    mBytesRead += (long) read;
                }
                return read;
            }
            default:
                // Routes through the three-argument read so the limit check lives in a single
                // path.
                return read(buffer, 0, buffer.length);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        switch (kind) {
            case 0: {
                int read = mWrapped.read(buffer, offset, length);
                if (read >= 0) {
                    mBytesRead += (long) read;
                }
                return read;
            }
            default: {
                int read = mWrapped.read(buffer, offset, length);
                if (read >= 0) {
                    incrementCounter(read);
                }
                return read;
            }
        }
    }

    @Override
    public long skip(long n) throws IOException {
        switch (kind) {
            case 0: {
                long skipped = mWrapped.skip(n);
                mBytesRead += skipped;
                return skipped;
            }
            default:
                // InputStream's default skip reads into a scratch buffer through read(byte[], int,
                // int), so skipped bytes count against the limit as well.
                return super.skip(n);
        }
    }

    @Override
    public int available() throws IOException {
        switch (kind) {
            case 0:
                return mWrapped.available();
            default:
                // The InputStream default returns 0 whatever the wrapped stream holds.
                return super.available();
        }
    }

    @Override
    public void close() throws IOException {
        switch (kind) {
            case 0:
                mWrapped.close();
                return;
            default:
                // The InputStream default close does nothing, so in this mode the wrapped stream
                // stays open.
                super.close();
                return;
        }
    }

    @Override
    public void mark(int readlimit) {
        switch (kind) {
            case 0:
                // Saves the count so reset can restore it to the same point the wrapped stream
                // returns to.
                mBytesReadOnMark = mBytesRead;
                mWrapped.mark(readlimit);
                return;
            default:
                super.mark(readlimit);
                return;
        }
    }

    @Override
    public void reset() throws IOException {
        switch (kind) {
            case 0:
                mWrapped.reset();
                // The wrapped reset runs first, so if it throws, the count is left as it was.
                mBytesRead = mBytesReadOnMark;
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public boolean markSupported() {
        switch (kind) {
            case 0:
                return mWrapped.markSupported();
            default:
                // Returns false in this mode, and the default reset throws IOException, so mark
                // and reset cannot be used together with a limit.
                return super.markSupported();
        }
    }

    public void incrementCounter(int length) {
        // Example: with a limit of 100, reads of 60 and then 50 give 110, which is over 100, so m
        // receives the message naming 100 bytes.
        long total = mBytesRead += (long) length;
        long maxBytes = mBytesReadOnMark;
        if (total <= maxBytes) {
            return;
        }
        mx$$ExternalSyntheticLambda0.m("InputStream exceeded maximum size " + maxBytes + " bytes");
    }
}

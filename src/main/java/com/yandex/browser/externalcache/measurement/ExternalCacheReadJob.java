/*
 * Times one pass of reading or writing a test file and returns the elapsed milliseconds as a Long,
 * or null when the pass cannot be completed. One class handles both directions, chosen by classId
 * at construction. get() first tries a native call when the feature parameter allows it, and
 * otherwise streams the file through mChunk. Timing uses SystemClock.elapsedRealtime and is
 * started just before the transfer, so the existence checks and deletes around it are not counted.
 */
package com.yandex.browser.externalcache.measurement;

import J.N;

import android.os.SystemClock;

import com.yandex.browser.base.utils.Supplier;
import com.yandex.browser.config.Features;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import yads.ErrorReporter;

public final class ExternalCacheReadJob implements Supplier {
    // 0 measures reading the file, any other value measures writing it.
    public final int classId;
    public final File mFile;
    public final byte[] mChunk;
    /**
     * For reads this value is only passed to the native call, and the stream read runs until end
     * of file whatever the size. For writes it is also the number of times mChunk is written, so a
     * 65536-byte chunk and a value of 16 give a 1 MiB file.
     */
    public final int mSupposedFileSize;

    public ExternalCacheReadJob(File file, byte[] bArr, int i, int i2) {
        this.classId = i2;
        this.mFile = file;
        this.mChunk = bArr;
        this.mSupposedFileSize = i;
    }

    @Override
    public Long get() {
        switch (this.classId) {
            case 0:
                if (this.mFile.exists()) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The native O_DIRECT read is used when enabled; when it is off or fails, a plain stream is read.
                    boolean z2 = !Features.WARN_ABOUT_SD_CACHE.getBooleanParam("use_o_direct") || !N.MlSPAFvU(this.mFile.getAbsolutePath(), this.mSupposedFileSize);
                    if (!z2) {
                        return Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime);
                    }
                    // The stream is opened before the timer restarts, so only the read loop is
                    // counted. Try-with-resources closes the stream on every exit.
                    try (InputStream fileInputStream = new FileInputStream(this.mFile)) {
                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        // Each read fills at most mChunk.length bytes. Reaching end of stream
                        // returns the loop time, while an interrupt ends the loop and falls
                        // through to null.
                        do {
                            if (fileInputStream.read(this.mChunk) == -1) {
                                return Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime2);
                            }
                        } while (!Thread.currentThread().isInterrupted());
                    } catch (IOException unused) {
                    }
                    // This point is reached on an IOException or after an interrupt, so the caller
                    // gets the same null as for a missing file.
                    return null;
                }
                ErrorReporter.report("Input file not exists");
                return null;
            default:
                boolean exists = this.mFile.exists();
                // An existing file must be deleted first. If that delete fails, the method returns
                // null without timing anything.
                if (!exists || this.mFile.delete()) {
                    File file2 = this.mFile;
                    long elapsedRealtime3 = SystemClock.elapsedRealtime();
                    // The native O_DIRECT write is used when enabled; when it is off or fails, a plain stream is written.
                    boolean z3 = !Features.WARN_ABOUT_SD_CACHE.getBooleanParam("use_o_direct") || !N.Mfkg728b(this.mFile.getAbsolutePath(), this.mSupposedFileSize);
                    if (!z3) {
                        return Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime3);
                    }
                    // The file is checked again after the native attempt. Streaming starts only if
                    // no file is there or it was deleted; otherwise the result is null.
                    if ((file2.exists() && !this.mFile.delete() ? 0 : 1) != 0) {
                        try (OutputStream fileOutputStream = new FileOutputStream(this.mFile)) {
                            long elapsedRealtime4 = SystemClock.elapsedRealtime();
                            for (int i = 0; i < this.mSupposedFileSize; i++) {
                                // The interrupt is checked before each chunk, so a cancelled job
                                // stops before its next write and reports null rather than a
                                // partial time.
                                if (Thread.currentThread().isInterrupted()) {
                                    return null;
                                }
                                fileOutputStream.write(this.mChunk);
                            }
                            // The clock is read after flush, so the returned time covers every
                            // write call on the stream.
                            fileOutputStream.flush();
                            return Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime4);
                        } catch (IOException unused2) {
                        }
                    }
                    return null;
                }
                return null;
        }
    }
}

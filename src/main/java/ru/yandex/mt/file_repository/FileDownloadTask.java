/*
 * Streams a URL's response body into a file whose path is the joined directory and file name plus
 * ".temporary", optionally resuming from that file's current length. It can check the result
 * against an expected MD5 and then renames the temporary file through RoomApp. buildNetworkRequest
 * and getResultFromResponse both use tempFile and the append flag, so the Range offset sent and
 * the append-mode write agree. Interruption is checked between each stage, and an interruption or
 * checksum failure deletes the partial file.
 */
package ru.yandex.mt.file_repository;

import android.text.TextUtils;

import androidx.room.RoomApp;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;

import ru.yandex.mt.network.NetworkUtils;

import ru.yandex.mt.core.ProgressReceiver;
import ru.yandex.mt.io.IoUtils;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.network.NetworkTaskCallable;
import ru.yandex.mt.network.OkNetworkRequest;
import ru.yandex.mt.text.StringUtils;

import melvirix.parser.exception.ParserState;

public final class FileDownloadTask extends NetworkTaskCallable {

    private static final int READ_BUFFER_SIZE = 8192;
    private static final int DOWNLOAD_TIMEOUT = 10000;

    public final String md5;
    public final boolean append;
    public final File tempFile;
    public final ProgressReceiver progressReceiver;
    public final FileMd5HashCalculator fileMd5HashCalculator;

    public FileDownloadTask(String url,
                            String directory,
                            String fileName,
                            boolean append,
                            FileMd5HashCalculator fileMd5HashCalculator,
                            NetworkRequestFactory factory,
                            String md5,
                            ProgressReceiver progressReceiver) {
        super(url, DOWNLOAD_TIMEOUT, factory);
        final String filePath = RoomApp.joinFilePath(directory, fileName);
        this.tempFile = new File(filePath + ".temporary");
        this.md5 = md5;
        this.append = append;
        this.progressReceiver = progressReceiver;
        this.fileMd5HashCalculator = fileMd5HashCalculator;
    }

    @Override
    public final OkNetworkRequest buildNetworkRequest() {
        final OkNetworkRequest networkRequest = super.buildNetworkRequest();
        networkRequest.streamable = true;
        networkRequest.followRedirects = true;
        // The Range header is added only when appending onto an existing file. For example, a
        // 5000-byte temporary file yields "bytes=5000-", which asks for the rest of the body from
        // offset 5000 onward.
        if (append && tempFile.exists()) {
            networkRequest.requestBuilder.header(
                "Range",
                StringUtils.expandTemplate(
                    "bytes={0}-",
                    tempFile.length())
            );
        }
        return networkRequest;
    }

    @Override
    public final Object getResultFromResponse(ParserState responseStream)
        throws IOException, InterruptedException, InvalidChecksumException {
        InputStream in = null;
        OutputStream out = null;
        // The temporary file is removed on interruption or checksum failure; other errors keep it.
        try {
            // The body stream is read from the parser state's builder field as an InputStream. A
            // null value fails before any file is opened or created.
            final InputStream responseStreamValue = (InputStream)responseStream.builder;
            if (responseStreamValue == null) {
                throw new NullPointerException("Response stream is not present!");
            }
            in = new BufferedInputStream(responseStreamValue);
            // The result of mkdirs and any SecurityException are ignored. If the directory is
            // still missing, the FileOutputStream constructor throws FileNotFoundException, which
            // is not in the deleting catch.
            final File parentDir = tempFile.getParentFile();
            if (parentDir != null) {
                try {
                    //noinspection ResultOfMethodCallIgnored
                    parentDir.mkdirs();
                } catch (SecurityException ignore) {
                }
            }
            NetworkUtils.throwIfInterrupted();
            // With append set, the new bytes follow the existing ones, matching the Range offset;
            // otherwise the file is truncated.
            out = new FileOutputStream(tempFile, append);
            NetworkUtils.throwIfInterrupted();
            byte[] buffer = new byte[READ_BUFFER_SIZE];
            int readed;
            //noinspection ProhibitedExceptionCaught
            while (true) {
                try {
                    readed = in.read(buffer);
                    if (readed == -1) {
                        break;
                    }
                    out.write(buffer, 0, readed);
                    // Each call reports only the size of the chunk just written, at most 8192
                    // bytes, not a running total.
                    if (progressReceiver != null) {
                        progressReceiver.onProgress(readed);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // A per-chunk interrupt check ends the loop early, and the next throwIfInterrupted
                // call then raises it.
                if (NetworkUtils.isThreadInterrupted()) {
                    break;
                }
            }
            NetworkUtils.throwIfInterrupted();
            // Both streams are closed and nulled before hashing, so the hash sees the complete
            // file and the finally block does not close them a second time.
            IoUtils.close(in);
            in = null;
            IoUtils.close(out);
            out = null;
            NetworkUtils.throwIfInterrupted();
            // A null expected MD5 skips verification entirely.
            if (md5 != null) {
                final String downloadedFileMd5;
                try {
                    downloadedFileMd5 =
                        fileMd5HashCalculator.getMd5Hash(tempFile.getAbsolutePath());
                } catch (Exception e) {
                    // A failure of the calculator itself is reported as a checksum failure, so the
                    // temporary file is deleted.
                    throw new InvalidChecksumException(e);
                }
                NetworkUtils.throwIfInterrupted();
                // TextUtils.equals is null-safe and compares exact strings, so letter case must
                // match.
                if (!TextUtils.equals(md5, downloadedFileMd5)) {
                    throw new InvalidChecksumException(
                        StringUtils.expandTemplate("Invalid checksum: {0}",
                                                   downloadedFileMd5)
                    );
                }
            }
            // On success this returns whatever renameTemporaryFile returns. If the rename fails,
            // the temporary file is deleted and the error is rethrown.
            try {
                return RoomApp.renameTemporaryFile(tempFile);
            } catch (Exception e) {
                RoomApp.delete(tempFile);
                throw e;
            }
        } catch (InterruptedIOException | InvalidChecksumException e) {
            RoomApp.delete(tempFile);
            throw e;
        } finally {
            IoUtils.close(in);
            IoUtils.close(out);
        }
    }

    /**
     * Raised either with the mismatching hash in its message or wrapping the calculator's error.
     */
    public static final class InvalidChecksumException extends Exception {

        public InvalidChecksumException(Throwable cause) {
            super(cause);
        }

        public InvalidChecksumException(String detailMessage) {
            super(detailMessage);
        }

    }
}

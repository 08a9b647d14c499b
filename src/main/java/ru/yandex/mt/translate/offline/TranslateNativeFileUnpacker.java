/*
 * Unpacks a tar archive, read through a native decompressor stream, into a target directory.
 * unpack picks the decompressor type from classId and walks each entry. It checks that the entry's
 * name resolves inside the target directory, creates directories, and hands file entries to
 * handleOutputFile. handleOutputFile copies the entry's bytes into a sibling file ending in
 * .temporary and reports progress. Thread interruption is checked between entries and between
 * chunks; of the three CopyOnWriteArrayList fields, only tempOutputFiles is filled here.
 */
package ru.yandex.mt.translate.offline;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.io.CloseableKt;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import ru.yandex.mt.network.NetworkUtils;

import ru.yandex.mt.core.ProgressReceiver;

public final class TranslateNativeFileUnpacker {

    /**
     * Gets every .temporary file that handleOutputFile creates, added before the file is opened,
     * so a failed open is still listed.
     */
    public final CopyOnWriteArrayList<File> tempOutputFiles;
    public final CopyOnWriteArrayList<File> backupFiles;
    public final CopyOnWriteArrayList<File> unpackedFiles;

    // Decompressor type handed to TranslateNativeDecompressorStream
    public final int classId;

    public TranslateNativeFileUnpacker(int classId) {
        this.classId = classId;
        this.backupFiles = new CopyOnWriteArrayList();
        this.unpackedFiles = new CopyOnWriteArrayList();
        this.tempOutputFiles = new CopyOnWriteArrayList();
    }

    /**
     * Resolves an entry name against toDir and rejects it unless its canonical path is toDir
     * itself or lies under it. With toDir /data/m, the name a/b.bin gives /data/m/a/b.bin and
     * passes, while ../x gives /data/x, which lacks the prefix /data/m/ and throws IOException.
     */
    private static File resolveEntry(File toDir, String name) throws IOException {
        final File output = new File(toDir, name);
        String base = toDir.getCanonicalPath();
        String target = output.getCanonicalPath();
        // The separator is appended so that a sibling such as /data/m2 does not pass the prefix
        // test for /data/m.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.equals(base) && !target.startsWith(prefix)) {
            throw new IOException("Archive entry is outside of the target directory: " + name);
        }
        return output;
    }


    /**
     * Copies the current tar entry into output plus .temporary in 8192-byte chunks, reporting each
     * chunk's byte count to progressReceiver when it is non-null. The tar stream returns -1 at the
     * end of the current entry, not of the archive, so unpack can go on to the next entry. The
     * parent directory must already exist for FileOutputStream to open the file.
     */
    public final void handleOutputFile(final TarArchiveInputStream tarInputStream, final File output, final ProgressReceiver progressReceiver) throws IOException {
        final File tmpFile = new File(output.getAbsolutePath() + ".temporary");

        tempOutputFiles.add(tmpFile);

        final FileOutputStream out = new FileOutputStream(tmpFile);
        try {
            byte[] buf = new byte[8192];
            int n;

            try {
                // The loop ends at the entry's end, or after a chunk once the thread is
                // interrupted; throwIfInterrupted after the loop then turns the interruption into
                // an exception.
                do {
                    n = tarInputStream.read(buf);

                    if (n == -1) {
                        break;
                    }

                    out.write(buf, 0, n);
                    if (progressReceiver != null) {
                        progressReceiver.onProgress(n);
                    }
                } while (!NetworkUtils.isThreadInterrupted());
            } catch (Exception e) {
                // Read and write failures, IOException included, reach the caller wrapped in
                // RuntimeException.
                throw new RuntimeException(e);
            }

            NetworkUtils.throwIfInterrupted();
        } catch (Throwable e) {
            // Kotlin's closeFinally closes the stream, adds any close failure to e as suppressed,
            // and e is then rethrown.
            CloseableKt.closeFinally(out, e);
            throw e;
        }
        out.close();
    }

    public final void unpack(File archive, File toDir, ProgressReceiver progressReceiver) throws IOException {
        final TarArchiveInputStream tarInputStream;
        // classId 0 selects decompressor type 0, and any other value, such as 5, selects type 1;
        // the two branches are otherwise the same.
        switch (this.classId) {
            case 0: {
                tarInputStream = new TarArchiveInputStream(
                        new BufferedInputStream(
                                new TranslateNativeDecompressorStream(
                                        archive.getAbsolutePath(),
                                        0)));
                TarArchiveEntry tarEntry;

                try {
                    for (tarEntry = tarInputStream.getNextEntry(); tarEntry != null; tarEntry = tarInputStream.getNextEntry()) {

                        // Checked before each entry, so an interrupted unpack stops without
                        // opening another file.
                        NetworkUtils.throwIfInterrupted();

                        final File output = resolveEntry(toDir, tarEntry.getName());
                        if (tarEntry.isDirectory()) {
                            output.mkdirs();
                        } else {
                            handleOutputFile(tarInputStream, output, progressReceiver);
                        }
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(tarInputStream, e);
                    throw e;
                }
                tarInputStream.close();
                break;
            }

            default: {
                tarInputStream = new TarArchiveInputStream(
                        new BufferedInputStream(
                                new TranslateNativeDecompressorStream(
                                        archive.getAbsolutePath(),
                                        1)));
                TarArchiveEntry tarEntry;

                try {
                    for (tarEntry = tarInputStream.getNextEntry(); tarEntry != null; tarEntry = tarInputStream.getNextEntry()) {

                        NetworkUtils.throwIfInterrupted();

                        final File output = resolveEntry(toDir, tarEntry.getName());
                        if (tarEntry.isDirectory()) {
                            output.mkdirs();
                        } else {
                            handleOutputFile(tarInputStream, output, progressReceiver);
                        }
                    }
                } catch (Throwable e) {
                    CloseableKt.closeFinally(tarInputStream, e);
                    throw e;
                }
                tarInputStream.close();
                break;
            }
        }
    }
}

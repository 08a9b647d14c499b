/*
 * Reads the first numBlocks 4096-byte blocks of mApkFile, copies each one to mTempSink with a sync
 * to disk after every write, and feeds the same bytes to an MD5 instance whose digest is turned
 * into hex. The sink is deleted in a finally block, and applyDelay swallows every exception, so
 * callers get neither a result nor an error.
 */
package com.yandex.browser.perf;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Delay {
    public static final char[] HEX_ARRAY = "0123456789abcdef".toCharArray();

    private static final int BLOCK_SIZE = 4096;
    public final File mApkFile;
    public final File mTempSink;

    public Delay(File apkFile, File tempSink) {
        mApkFile = apkFile;
        mTempSink = tempSink;
    }

    public void applyDelay(int numBlocks) {
        if (numBlocks <= 0) return;

        try {
            performLongWork(numBlocks);
        } catch (Exception ignored) {
        }
    }

    public final void performLongWork(int numBlocks) throws IOException {
        // If file is smaller than this size we do nothing.
        long minFileSize = numBlocks * (long) BLOCK_SIZE;

        File apkFile = mApkFile;
        if (apkFile.length() < minFileSize) return;

        File sinkFile = mTempSink;
        // A leftover sink that cannot be deleted ends the work before the input is even opened.
        if (sinkFile.exists() && !sinkFile.delete()) {
            sinkFile.getName();
            return;
        }

        try (FileInputStream input = new FileInputStream(apkFile)) {
            try (FileOutputStream sink = new FileOutputStream(sinkFile)) {
                // Copy the first numBlocks blocks to the sink file.
                MD5 hash = new MD5();
                byte[] buf = new byte[BLOCK_SIZE];
                for (int i = 0; i < numBlocks; ++i) {
                    // A read may return fewer than 4096 bytes, so only r bytes are written and
                    // hashed, and -1 at end of file stops the loop early.
                    int r = input.read(buf);
                    if (r < 0) break;
                    sink.write(buf, 0, r);
                    sink.getFD().sync();
                    hash.update(r, buf);
                }

                byte[] digest = new byte[16];
                hash.doFinal(digest);

                char[] hexChars = new char[32];
                for (int j = 0; j < 16; j++) {
                    int b = digest[j];
                    // Masking turns a negative byte into 0..255; for example, -1 becomes 255 and
                    // yields "ff".
                    int idx = b & 0xFF;
                    hexChars[j*2] = HEX_ARRAY[idx >>> 4];
                    hexChars[j*2+1] = HEX_ARRAY[idx & 0x0F];
                }

                new String(hexChars);
            }
        } finally {
            sinkFile.delete();
        }
    }
}

/*
 * Passes every write straight to the wrapped stream, and flush does nothing. close is forwarded
 * only when classId is not 0, so mode 0 lets a wrapper such as a gzip stream be closed without
 * closing the target stream.
 */
package com.yandex.android.websearch.net;

import java.io.IOException;
import java.io.OutputStream;

public final class ForwardingOutputStream extends OutputStream {
    public final OutputStream mOut;
    public final int classId;

    public ForwardingOutputStream(OutputStream outputStream, int i) {
        this.classId = i;
        this.mOut = outputStream;
    }

    @Override
    public void close() throws IOException {
        switch (this.classId) {
            case 0:
                return;
            default:
                this.mOut.close();
                return;
        }
    }

    @Override
    public void flush() {
        switch (this.classId) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void write(byte[] bArr, int i, int i2) throws IOException {
        this.mOut.write(bArr, i, i2);
    }

    @Override
    public void write(int b) throws IOException {
        this.mOut.write(b);
    }
}

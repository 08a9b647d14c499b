/*
 * Presents a native decompressor as a Java InputStream over the file at the given path. The
 * decompressor is created lazily, on the first read or on close. Every read goes through the
 * three-argument read, which asks the native side for up to length bytes and copies them into the
 * caller's array. Once a call yields zero bytes, nothingToRead is set and all later reads return
 * -1 without calling native code.
 */
package ru.yandex.mt.translate.offline;

import java.io.InputStream;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.dict.mt.libs.mobile.android.MTMobileCommonJNI;
import ru.yandex.dict.mt.libs.mobile.android.MTMobileDecompressorJNI;
import ru.yandex.dict.mt.libs.mobile.android.TDecompressResult;
import ru.yandex.dict.mt.libs.mobile.android.TDecompressor;
import ru.yandex.dict.mt.libs.mobile.android.TOperationResult;

public final class TranslateNativeDecompressorStream extends InputStream {

    /**
     * Set once a read yields no bytes and never cleared, so the stream stays at its end.
     */
    public boolean nothingToRead;
    public final Lazy decompressor;

    public TranslateNativeDecompressorStream(String path, int kind) {
        super();
        // the two kinds differ only in how the decompressor is created; the native library's
        // binding offers one constructor, so both build it from the path
        if (kind == 1) {
            this.decompressor = LazyKt.lazy(() -> new TDecompressor(path));
        } else {
            this.decompressor = LazyKt.lazy(() -> new TDecompressor(path));
        }
    }

    @Override
    public final void close() {
        ((TDecompressor) this.decompressor.getValue()).delete();
    }

    @Override
    public final int read(byte[] bArr) {
        return read(bArr, 0, bArr.length);
    }

    @Override
    public final int read() {
        if (this.nothingToRead) {
            return -1;
        }
        byte[] bArr = new byte[1];
        int read = read(bArr, 0, 1);
        if (read <= 0) {
            this.nothingToRead = true;
            return -1;
        }
        // Masking maps the signed byte to 0..255, so a data byte can't be mistaken for -1.
        return bArr[0] & 255;
    }

    @Override
    public final int read(byte[] bArr, int offset, int length) {
        boolean nothingToRead = this.nothingToRead;
        int bytesRead = -1;
        if (!nothingToRead) {
            // Native output lands in a fresh buffer of length bytes, and only the returned count
            // is copied to bArr at offset.
            byte[] buffer = new byte[length];
            TDecompressor value = (TDecompressor) this.decompressor.getValue();
            long resultPtr = MTMobileDecompressorJNI.TDecompressor_Decompress(value.swigCPtr, value, buffer);
            long basePtr = MTMobileDecompressorJNI.TDecompressResult_SWIGUpcast(resultPtr);
            TDecompressResult result = new TDecompressResult(basePtr);
            // The wrapper is built from the upcast base pointer for the TOperationResult calls,
            // while this field keeps the decompress-result pointer used by TDecompressResult_Read.
            result.swigCPtr = resultPtr;
            if (MTMobileCommonJNI.TOperationResult_IsError(((TOperationResult) result).swigCPtr, result)) {
                String data = MTMobileCommonJNI.TOperationResult_GetData(((TOperationResult) result).swigCPtr, result);
                RuntimeException e = new RuntimeException("Error in " + result + ": " + data);
                // The native result is freed before throwing, so the error path releases it too.
                result.delete();
                throw e;
            }
            int read = MTMobileDecompressorJNI.TDecompressResult_Read(result.swigCPtr, result);
            result.delete();
            // Zero bytes marks the end of data: this call returns -1, and so does every later
            // call.
            if (read == 0) {
                this.nothingToRead = true;
            } else {
                System.arraycopy(buffer, 0, bArr, offset, read);
                bytesRead = read;
            }
        }
        return bytesRead;
    }
}

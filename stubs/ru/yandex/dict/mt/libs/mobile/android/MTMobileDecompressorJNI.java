// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

public class MTMobileDecompressorJNI {
    public static long new_TDecompressor(String path) {
        throw JNIException.unavailable();
    }

    public static long TDecompressor_Decompress(long cPtr, TDecompressor self, byte[] buffer) {
        throw JNIException.unavailable();
    }

    public static long TDecompressResult_SWIGUpcast(long cPtr) {
        return cPtr;
    }

    public static int TDecompressResult_Read(long cPtr, TDecompressResult self) {
        throw JNIException.unavailable();
    }
}

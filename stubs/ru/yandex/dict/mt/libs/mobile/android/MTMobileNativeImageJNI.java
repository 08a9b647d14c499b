// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

public class MTMobileNativeImageJNI {
    public static int TRGBImage_GetWidth(long cPtr, TRGBImage self) {
        throw JNIException.unavailable();
    }

    public static int TRGBImage_GetHeight(long cPtr, TRGBImage self) {
        throw JNIException.unavailable();
    }

    public static int TRGBImage_GetPixelColor(long cPtr, TRGBImage self, int x, int y) {
        throw JNIException.unavailable();
    }

    public static void TRGBImage_Scale(long cPtr, TRGBImage self, float factor) {
        throw JNIException.unavailable();
    }

    public static void TRGBImage_GetColorRgbaData(long cPtr, TRGBImage self, byte[] out) {
        throw JNIException.unavailable();
    }

    public static void TRGBImage_GetGrayscaleRgbaData(long cPtr, TRGBImage self, byte[] out) {
        throw JNIException.unavailable();
    }
}

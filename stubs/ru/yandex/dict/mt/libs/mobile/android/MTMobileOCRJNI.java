// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

public class MTMobileOCRJNI {
    public static long new_TOcrMobile(String modelPath, String packagePath, int threads) {
        throw JNIException.unavailable();
    }

    public static long TOcrMobile_DetectAndRecognize__SWIG_1(long cPtr, TOcrMobile self, long imagePtr, TRGBImage image,
            String region, long cropPtr, TImageCrop crop, boolean flag) {
        throw JNIException.unavailable();
    }

    public static long TOcrMobile_Detect__SWIG_1(long cPtr, TOcrMobile self, long imagePtr, TRGBImage image,
            String region, long cropPtr, TImageCrop crop) {
        throw JNIException.unavailable();
    }

    public static long TOcrMobile_Recognize(long cPtr, TOcrMobile self, boolean flag) {
        throw JNIException.unavailable();
    }

    // The crop is a plain struct; with no native memory behind it, setting a side keeps nothing.
    public static void TImageCrop_topY_set(long cPtr, TImageCrop self, float value) {
    }

    public static void TImageCrop_leftX_set(long cPtr, TImageCrop self, float value) {
    }

    public static void TImageCrop_rightX_set(long cPtr, TImageCrop self, float value) {
    }

    public static void TImageCrop_bottomY_set(long cPtr, TImageCrop self, float value) {
    }
}

// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

public class MTMobileCommonJNI {
    public static boolean TOperationResult_IsError(long cPtr, TOperationResult self) {
        throw JNIException.unavailable();
    }

    public static String TOperationResult_GetData(long cPtr, TOperationResult self) {
        throw JNIException.unavailable();
    }
}

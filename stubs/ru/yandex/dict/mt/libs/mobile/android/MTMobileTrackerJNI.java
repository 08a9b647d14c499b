// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

public class MTMobileTrackerJNI {
    public static long new_TTracker(long paramsPtr, TTrackerParams params) {
        throw JNIException.unavailable();
    }

    public static void TTrackerParams_Set__SWIG_0(long cPtr, TTrackerParams self, int a, float b, int c, int d, int e,
            int f, int type, int g, double h, boolean i, boolean j, double k, double l, boolean m) {
        throw JNIException.unavailable();
    }

    public static void TTrackerParams_Set__SWIG_1(long cPtr, TTrackerParams self, int a, float b, int c, int d, int e,
            int f, int type, int g, double h, boolean i, boolean j, double k, double l) {
        throw JNIException.unavailable();
    }
}

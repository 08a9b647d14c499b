// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

/** Thrown where a call needs the native library. */
public class JNIException extends RuntimeException {
    public JNIException(String message) {
        super(message);
    }

    static JNIException unavailable() {
        return new JNIException("native library is not available");
    }
}

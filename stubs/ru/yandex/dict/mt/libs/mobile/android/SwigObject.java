// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

/** The pointer and ownership every wrapper holds; this stand-in never allocates native memory. */
public class SwigObject {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public SwigObject(long cPtr, boolean cMemoryOwn) {
        swigCPtr = cPtr;
        swigCMemOwn = cMemoryOwn;
    }

    public synchronized void delete() {
        swigCPtr = 0;
        swigCMemOwn = false;
    }
}

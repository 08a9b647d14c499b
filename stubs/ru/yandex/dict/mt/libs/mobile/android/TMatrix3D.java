// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

public class TMatrix3D extends SwigObject {
    public TMatrix3D(long cPtr, boolean cMemoryOwn) {
        super(cPtr, cMemoryOwn);
    }

    public TMatrix3D() {
        this(0, true);
    }
}

// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

public class TDecompressResult extends TOperationResult {
    public TDecompressResult(long cPtr) {
        super(cPtr, true);
    }
}

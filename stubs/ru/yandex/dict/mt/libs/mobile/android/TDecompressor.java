// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

public class TDecompressor extends SwigObject {
    public TDecompressor(String path) {
        super(MTMobileDecompressorJNI.new_TDecompressor(path), true);
    }
}

// Plain stand-in for the SWIG binding of the on-device translation library, whose native code can't be had.
package ru.yandex.dict.mt.libs.mobile.android;

public class TTracker extends SwigObject {
    public TTracker(TTrackerParams params) {
        super(MTMobileTrackerJNI.new_TTracker(params.swigCPtr, params), true);
    }
}

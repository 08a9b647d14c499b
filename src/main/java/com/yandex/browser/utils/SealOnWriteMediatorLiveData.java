package com.yandex.browser.utils;

import androidx.lifecycle.MediatorLiveData;

public final class SealOnWriteMediatorLiveData extends MediatorLiveData {
    // Only the first non-null value is accepted; later writes are ignored.
    @Override // androidx.lifecycle.LiveData
    public final void setValue(Object obj) {
        // A null write never clears the value, and writes after a non-null value are dropped.
        if (getValue() == null && obj != null) {
            super.setValue(obj);
        }
    }

    // classId as in SealOnWriteMutableLiveData; only the seal-once behaviour (0) is used here.
    public SealOnWriteMediatorLiveData(int classId) {
        super();
    }
}

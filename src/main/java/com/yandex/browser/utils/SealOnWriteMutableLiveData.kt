package com.yandex.browser.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * classId 0: the value can be set only once (to a non-null value).
 * classId 1: postValue on the main thread sets the value immediately.
 * classId 2: setValue ignores values equal to the current one.
 */
class SealOnWriteMutableLiveData<T>(private val classId: Int) : MutableLiveData<T>() {
    public override fun setValue(value: T?) {
        when (classId) {
            // Once a non-null value is stored, every later set, null included, is ignored.
            0 -> if (getValue() == null && value != null) super.setValue(value)
            2 -> if (value != getValue()) super.setValue(value)
            else -> super.setValue(value)
        }
    }

    public override fun postValue(value: T?) {
        when (classId) {
            // On the main thread the value is applied synchronously instead of being queued.
            1 -> if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else super.postValue(
                value
            )
            else -> super.postValue(value)
        }
    }
}

package com.yandex.browser.portal.auth.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Tells whether the passport account info of a tld is up to date. invalidate() reports false, so that observers fetch it
 * again; whoever applies a fresh value sets upToDateValue to true. Main thread only.
 */
class AmAccountInfoValidator {
    val upToDateValue = MutableLiveData<Boolean>()

    val upToDate: LiveData<Boolean>
        get() = upToDateValue

    fun invalidate() {
        upToDateValue.value = false
    }
}

// Plain stand-in for the device's sound-pairing encoder (Wi-Fi data played as sound by a native
// engine that can't be had here): it plays nothing and reports SOMETHING_WENT_WRONG to the caller.
package com.yandex.quasar.sound

import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper

import okhttp3.ConnectionPoolApp as ConnectionPool

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun CouponService(
    securityCode: Int,
    password: String?,
    isHiddenSsid: Boolean,
    ssid: String,
    bssid: String,
    soundCallback: ConnectionPool,
) {
    (soundCallback.delegate as SafeCancellableContinuationWrapper<PairingSoundError?>)
        .resumeWith(Result.success(PairingSoundError.SOMETHING_WENT_WRONG))
}

package com.yandex.payment.sdk.nfcscanner.tools

import kotlinx.coroutines.flow.MutableSharedFlow

/** Carries whether the device's NFC adapter is on; the latest value is replayed to new collectors. */
class NfcEnableReceiver {
    internal val _isEnable = MutableSharedFlow<Boolean>(replay = 1)
}

/*
 * Sends a new enable value to the receiver by calling emit on its _isEnable.
 */
package com.yandex.pay.feature.nfc.impl.internal.tools

import com.yandex.payment.sdk.nfcscanner.tools.NfcEnableReceiver

internal suspend fun NfcEnableReceiver.setIsEnable(value: Boolean) {
    _isEnable.emit(value)
}

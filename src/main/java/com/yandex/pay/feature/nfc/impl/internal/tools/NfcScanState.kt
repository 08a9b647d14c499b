package com.yandex.pay.feature.nfc.impl.internal.tools

/** What the NFC card scanner shows: NFC off, NFC on and waiting, nothing yet, or a card being read. */
internal sealed interface NfcScanState {
    object Disabled : NfcScanState

    object Enabled : NfcScanState

    object Idle : NfcScanState

    object Scanning : NfcScanState
}

// Stand-in for the NFC card reader (a device, not rebuilt here): no reader is present.
package com.yandex.pay.feature.nfc.impl.internal.tools

import android.nfc.Tag
import com.yandex.pay.core.network.metrica.Metrica
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stand-in for the NFC card reader (a device, not rebuilt here): no reader is present, so the
 * scanner reports NFC as disabled and no card is ever read from a tag.
 */
internal class NfcController(val metrica: Metrica) {
    val state: StateFlow<NfcScanState> = MutableStateFlow(NfcScanState.Disabled)

    suspend fun handleTag(tag: Tag) = Unit
}

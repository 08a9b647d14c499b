/*
 * Sends NFC scanner analytics events to Metrica. Construction sends the scanner-opened event. The
 * first onUpdateEnableState call records the adapter state and sends the supported event. Later
 * calls compare each new state with that first recorded one.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation

import com.yandex.pay.feature.nfc.impl.internal.metrica.`EventNfcReaderFeature$NfcAdapterTurnOn`
import com.yandex.pay.feature.nfc.impl.internal.metrica.`EventNfcReaderFeature$NfcScannerOpened`
import com.yandex.pay.feature.nfc.impl.internal.metrica.`EventNfcReaderFeature$NfcSupported`
import androidx.lifecycle.ViewModel
import com.yandex.pay.core.navigation.Router
import com.yandex.pay.core.navigation.feature.FeatureRouterProvider
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcController

internal class NfcScannerViewModel(
    private val featureRouterProvider: FeatureRouterProvider,
    private val metrica: Metrica,
    private val nfcController: NfcController,
) : ViewModel() {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var router: Router

    /**
     * Null until the first onUpdateEnableState call, then holds that first state; later calls
     * leave it unchanged.
     */
    internal var isEnabled: Boolean? = null
        private set

    init {
        metrica.send(`EventNfcReaderFeature$NfcScannerOpened`.INSTANCE)
    }

    internal fun onUpdateEnableState(state: Boolean) {
        // Sends the turn-on event when the first state was false and a later call reports true,
        // e.g. false then true. On the very first call isEnabled is null, so nothing is sent.
        if (isEnabled == false && state) {
            metrica.send(`EventNfcReaderFeature$NfcAdapterTurnOn`.INSTANCE)
        }

        if (isEnabled == null) {
            isEnabled = state
            // Sends "true" or "false", because isEnabled was assigned just above.
            metrica.send(
                `EventNfcReaderFeature$NfcSupported`(isEnabled.toString()),
            )
        }
    }
}

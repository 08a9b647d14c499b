/*
 * Defines an analytics event for NFC support, built from a fixed event name and a one-entry
 * parameter map holding the adapter state.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class EventNfcReaderFeature$NfcSupported extends PayEvent {
    /**
     * The int and char arguments are ignored; only the name and parameters reach PayEvent.
     */
    public EventNfcReaderFeature$NfcSupported(String name, Map parameters, int flags, char marker) {
        super(name, parameters);
    }

    /** Named like its siblings; the reported adapter state goes under "adapter_state". */
    public EventNfcReaderFeature$NfcSupported(String adapterState) {
        this("nfc_reader_feature_nfc_supported", MapsKt.mapOf(TuplesKt.to("adapter_state", adapterState)), 0, '\0');
    }
}

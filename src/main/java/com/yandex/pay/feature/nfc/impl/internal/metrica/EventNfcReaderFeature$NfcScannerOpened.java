/*
 * Analytics event for the NFC scanner screen opening, used through the shared INSTANCE, whose
 * event name is passed to PayEvent.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

public final class EventNfcReaderFeature$NfcScannerOpened extends PayEvent {
    public static final EventNfcReaderFeature$NfcScannerOpened INSTANCE =
            new EventNfcReaderFeature$NfcScannerOpened("nfc_reader_feature_nfc_scanner_opened", 5);

    public EventNfcReaderFeature$NfcScannerOpened(String name, int flags) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EventNfcReaderFeature$NfcScannerOpened;
    }

    @Override
    public final int hashCode() {
        // Since equals accepts any instance of this class, hashCode returns the same constant for
        // all of them.
        return 1730175353;
    }

    @Override
    public final String toString() {
        return "NfcScannerOpened";
    }
}

/*
 * Analytics event for cancelling an NFC scan with a button, used through the shared INSTANCE,
 * whose event name is handed to PayEvent.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

public final class EventNfcReaderFeature$CancelScanByButton extends PayEvent {
    public static final EventNfcReaderFeature$CancelScanByButton INSTANCE =
            new EventNfcReaderFeature$CancelScanByButton("nfc_reader_feature_cancel_scan_by_button", 5);

    public EventNfcReaderFeature$CancelScanByButton(String name, int flags) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EventNfcReaderFeature$CancelScanByButton;
    }

    @Override
    public final int hashCode() {
        // All instances of this class are equal, so a single fixed hash keeps hashCode consistent
        // with equals.
        return 1877029309;
    }

    @Override
    public final String toString() {
        return "CancelScanByButton";
    }
}

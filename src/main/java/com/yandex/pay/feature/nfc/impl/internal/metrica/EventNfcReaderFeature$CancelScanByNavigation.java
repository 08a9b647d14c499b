/*
 * Analytics event for cancelling an NFC scan by navigating away, used through the shared INSTANCE,
 * whose event name is passed to PayEvent.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

public final class EventNfcReaderFeature$CancelScanByNavigation extends PayEvent {
    public static final EventNfcReaderFeature$CancelScanByNavigation INSTANCE =
            new EventNfcReaderFeature$CancelScanByNavigation("nfc_reader_feature_cancel_scan_by_navigation", 5);

    public EventNfcReaderFeature$CancelScanByNavigation(String name, int flags) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EventNfcReaderFeature$CancelScanByNavigation;
    }

    @Override
    public final int hashCode() {
        // Because equals treats every instance as equal, hashCode returns one constant so equal
        // objects share a hash.
        return -1374234849;
    }

    @Override
    public final String toString() {
        return "CancelScanByNavigation";
    }
}

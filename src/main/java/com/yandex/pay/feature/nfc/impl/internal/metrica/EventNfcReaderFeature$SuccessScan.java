package com.yandex.pay.feature.nfc.impl.internal.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

/**
 * Analytics event for a successful NFC scan, used through the shared INSTANCE, whose event name is
 * handed to PayEvent.
 */
public final class EventNfcReaderFeature$SuccessScan extends PayEvent {
    public static final EventNfcReaderFeature$SuccessScan INSTANCE =
            new EventNfcReaderFeature$SuccessScan("nfc_reader_feature_success_scan", 5);

    public EventNfcReaderFeature$SuccessScan(String name, int flags) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EventNfcReaderFeature$SuccessScan;
    }

    @Override
    public final int hashCode() {
        // Every instance is equal to every other, so a single fixed hash keeps hashCode consistent
        // with equals.
        return -236863069;
    }

    @Override
    public final String toString() {
        return "SuccessScan";
    }
}

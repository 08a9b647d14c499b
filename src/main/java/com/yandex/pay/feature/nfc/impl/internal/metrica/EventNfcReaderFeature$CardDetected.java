/*
 * Analytics event for a card detected by the NFC reader, used through the shared INSTANCE, which
 * passes its event name to PayEvent.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

public final class EventNfcReaderFeature$CardDetected extends PayEvent {
    public static final EventNfcReaderFeature$CardDetected INSTANCE =
            new EventNfcReaderFeature$CardDetected("nfc_reader_feature_card_detected", 5);

    public EventNfcReaderFeature$CardDetected(String name, int flags) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EventNfcReaderFeature$CardDetected;
    }

    @Override
    public final int hashCode() {
        // Every instance compares equal, so this fixed value keeps hashCode in line with equals.
        return -872090225;
    }

    @Override
    public final String toString() {
        return "CardDetected";
    }
}

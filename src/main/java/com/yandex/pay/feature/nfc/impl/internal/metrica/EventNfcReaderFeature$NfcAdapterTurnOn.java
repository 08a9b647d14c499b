/*
 * Analytics event for the NFC adapter being turned on, used through the shared INSTANCE, whose
 * event name is given to PayEvent.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

public final class EventNfcReaderFeature$NfcAdapterTurnOn extends PayEvent {
    public static final EventNfcReaderFeature$NfcAdapterTurnOn INSTANCE =
            new EventNfcReaderFeature$NfcAdapterTurnOn("nfc_reader_feature_nfc_adapter_turn_on", 5);

    public EventNfcReaderFeature$NfcAdapterTurnOn(String name, int flags) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EventNfcReaderFeature$NfcAdapterTurnOn;
    }

    @Override
    public final int hashCode() {
        // One constant for all instances, matching equals, which treats every instance of the
        // class as equal.
        return 345875677;
    }

    @Override
    public final String toString() {
        return "NfcAdapterTurnOn";
    }
}

/*
 * Analytics event for leaving the NFC reader for settings, used through the shared INSTANCE, whose
 * event name goes to PayEvent.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

public final class EventNfcReaderFeature$LeaveToSettings extends PayEvent {
    public static final EventNfcReaderFeature$LeaveToSettings INSTANCE =
            new EventNfcReaderFeature$LeaveToSettings("nfc_reader_feature_leave_to_settings", 5);

    public EventNfcReaderFeature$LeaveToSettings(String name, int flags) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EventNfcReaderFeature$LeaveToSettings;
    }

    @Override
    public final int hashCode() {
        // Any two instances are equal under equals, so each returns this same constant hash.
        return -1993933608;
    }

    @Override
    public final String toString() {
        return "LeaveToSettings";
    }
}

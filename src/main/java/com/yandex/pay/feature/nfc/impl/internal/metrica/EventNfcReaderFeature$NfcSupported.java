/*
 * Analytics event that passes a name and a parameter map to PayEvent; it has no shared instance,
 * so callers construct each one.
 */
package com.yandex.pay.feature.nfc.impl.internal.metrica;

import com.yandex.pay.base.metrica.events.PayEvent;

import java.util.Map;

public final class EventNfcReaderFeature$NfcSupported extends PayEvent {
    public EventNfcReaderFeature$NfcSupported(String name, Map parameters, int flags, char marker) {
        super(name, parameters);
    }
}

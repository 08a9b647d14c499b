/*
 * A PayEvent subtype whose constructor hands the event name and parameter map to PayEvent and
 * keeps no state of its own.
 */
package com.yandex.pay.data.metrica.pluscard;

import com.yandex.pay.base.metrica.events.PayEvent;

import java.util.Map;

public final class PlusCardEvent$OpenPlusCard extends PayEvent {

    public PlusCardEvent$OpenPlusCard(
            final String event,
            final Map params,
            final int hashCode,
            final int variationNum
    ) {
        super(event, params);
    }
}

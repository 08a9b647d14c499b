/*
 * Exposes the payment_result_fail_wrong_state event as a shared INSTANCE, built with 3 as
 * EventCart's second argument; equals looks only at the class, so all instances are equal and the
 * constant hashCode stays consistent with it.
 */
package com.yandex.pay.base.metrica.events;

public final class EventUnreachedState$PaymentResultFailWrongState extends EventCart {
    public static final EventUnreachedState$PaymentResultFailWrongState INSTANCE = new EventUnreachedState$PaymentResultFailWrongState(
            "payment_result_fail_wrong_state",
            3
    );

    public EventUnreachedState$PaymentResultFailWrongState(String eventName, int type) {
        super(eventName, type);
    }

    @Override
    public final String toString() {
        return "PaymentResultFailWrongState";
    }

    @Override
    public final int hashCode() {
        return -1154161576;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventUnreachedState$PaymentResultFailWrongState)) return false;
        return true;
    }
}

/*
 * Represents the return_add_card_screen_3ds_shown event as the INSTANCE singleton, with the name
 * handed to PayEvent; equals accepts any object of this class, so the fixed hashCode keeps equal
 * objects hashing alike, and toString prints Show3Ds.
 */
package com.yandex.pay.base.metrica.events;

public final class EventReturnAddCardFlow$Show3Ds extends PayEvent {
    public static final EventReturnAddCardFlow$Show3Ds INSTANCE = new EventReturnAddCardFlow$Show3Ds("return_add_card_screen_3ds_shown", 0);

    public EventReturnAddCardFlow$Show3Ds(String eventName, int type) {
        super(eventName);
    }

    @Override
    public final String toString() {
        return "Show3Ds";
    }

    @Override
    public final int hashCode() {
        return -884274691;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof com.yandex.pay.base.metrica.events.EventReturnAddCardFlow$Show3Ds)) return false;
        return true;
    }
}

/*
 * Defines the return_add_card_screen_loading_after_3ds event, reached through the shared INSTANCE;
 * PayEvent receives only the name, and since equals checks nothing but the class, all instances
 * compare equal and hash to one fixed value.
 */
package com.yandex.pay.base.metrica.events;

public final class EventReturnAddCardFlow$Loading extends PayEvent {
    public static final EventReturnAddCardFlow$Loading INSTANCE = new EventReturnAddCardFlow$Loading("return_add_card_screen_loading_after_3ds", 0);

    public EventReturnAddCardFlow$Loading(String eventName, int type) {
        super(eventName);
    }

    @Override
    public final String toString() {
        return "Loading";
    }

    @Override
    public final int hashCode() {
        return 1680096052;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof com.yandex.pay.base.metrica.events.EventReturnAddCardFlow$Loading)) return false;
        return true;
    }
}

/*
 * Holds the return_add_card_screen_cancel_3ds event as one shared INSTANCE whose name goes to
 * PayEvent; equality depends only on the class, so every instance equals INSTANCE and returns the
 * same constant hash.
 */
package com.yandex.pay.base.metrica.events;

public final class EventReturnAddCardFlow$Cancel3ds extends PayEvent {
    public static final EventReturnAddCardFlow$Cancel3ds INSTANCE = new EventReturnAddCardFlow$Cancel3ds("return_add_card_screen_cancel_3ds", 0);

    public EventReturnAddCardFlow$Cancel3ds(String eventName, int type) {
        super(eventName);
    }

    @Override
    public final String toString() {
        return "Cancel3ds";
    }

    @Override
    public final int hashCode() {
        return -1257500864;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof com.yandex.pay.base.metrica.events.EventReturnAddCardFlow$Cancel3ds)) return false;
        return true;
    }
}

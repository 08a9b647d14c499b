/*
 * Supplies the user_settings_close_screen event as a shared INSTANCE, with 0 passed to EventCart;
 * no equals or hashCode is declared here.
 */
package com.yandex.pay.base.metrica.events;

public final class EventUserSettings$CloseScreen extends EventCart {
    public static final EventUserSettings$CloseScreen INSTANCE = new EventUserSettings$CloseScreen(
            "user_settings_close_screen",
            0
    );

    public EventUserSettings$CloseScreen(String eventName, int type) {
        super(eventName, type);
    }
}

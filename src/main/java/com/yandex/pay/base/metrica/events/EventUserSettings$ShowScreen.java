/*
 * Supplies the user_settings_show_screen event as a shared INSTANCE, passing 0 to EventCart, with
 * no overrides of its own.
 */
package com.yandex.pay.base.metrica.events;

public final class EventUserSettings$ShowScreen extends EventCart {
    public static final EventUserSettings$ShowScreen INSTANCE = new EventUserSettings$ShowScreen("user_settings_show_screen", 0);

    public EventUserSettings$ShowScreen(String eventName, int type) {
        super(eventName, type);
    }
}

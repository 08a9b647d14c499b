/*
 * Supplies the fixed event name and description for the message-received analytics event by
 * overriding StickyEvent; the constructor stores nothing, so the shared INSTANCE is enough.
 */
package com.yandex.pay.widgets.button.stickybutton.metrica.events;

public final class StickyEvent$MessageReceived extends StickyEvent {
    public static final StickyEvent$MessageReceived INSTANCE = new StickyEvent$MessageReceived(4);

    @Override // StickyEvent
    public final String getDescription() {
        return "Получены данные необходимые для персонализации";
    }

    @Override // StickyEvent
    public final String getName() {
        return "pay_sticky_button_message_received";
    }

    public StickyEvent$MessageReceived(int i) {
    }
}

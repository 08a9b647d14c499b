/*
 * Supplies the fixed event name and description for the button-shown analytics event by overriding
 * StickyEvent; callers use the shared INSTANCE.
 */
package com.yandex.pay.widgets.button.stickybutton.metrica.events;

public final class StickyEvent$Shown extends StickyEvent {
    public static final StickyEvent$Shown INSTANCE = new StickyEvent$Shown(4);

    @Override // StickyEvent
    public final String getDescription() {
        return "Показана стики кнопка";
    }

    @Override // StickyEvent
    public final String getName() {
        return "pay_sticky_button_shown";
    }

    public StickyEvent$Shown(int i) {
    }
}

/*
 * Supplies the fixed event name and description for the button-attached analytics event by
 * overriding StickyEvent; callers use the shared INSTANCE.
 */
package com.yandex.pay.widgets.button.stickybutton.metrica.events;

public final class StickyEvent$Attached extends StickyEvent {
    public static final StickyEvent$Attached INSTANCE = new StickyEvent$Attached(4);

    @Override // StickyEvent
    public final String getDescription() {
        return "Кнопка создана и привязана к окну";
    }

    @Override // StickyEvent
    public final String getName() {
        return "pay_sticky_button_attached";
    }

    public StickyEvent$Attached(int i) {
    }
}

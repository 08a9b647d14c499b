package com.yandex.pay.widgets.button.stickybutton.metrica.events;

import yads.EventReporter2;

public final class StickyEvent$Shown extends EventReporter2 {
    /**
     * Single shared instance. The class holds nothing beyond the constructor argument.
     */
    public static final StickyEvent$Shown INSTANCE = new StickyEvent$Shown(4);

    @Override // yads.EventReporter2
    public final String getDescription() {
        return "Показана стики кнопка";
    }

    @Override // yads.EventReporter2
    public final String getName() {
        return "pay_sticky_button_shown";
    }

    public StickyEvent$Shown(int i) {
        super(i);
    }
}

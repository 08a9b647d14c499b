package com.yandex.pay.widgets.button.stickybutton.metrica.events;

import yads.EventReporter2;

public final class StickyEvent$MessageReceived extends EventReporter2 {
    public static final StickyEvent$MessageReceived INSTANCE = new StickyEvent$MessageReceived(4);

    @Override // yads.EventReporter2
    public final String getDescription() {
        return "Получены данные необходимые для персонализации";
    }

    @Override // yads.EventReporter2
    public final String getName() {
        // Stable event key. Renaming it separates new reports from those already sent under the
        // old name.
        return "pay_sticky_button_message_received";
    }

    public StickyEvent$MessageReceived(int i) {
        super(i);
    }
}

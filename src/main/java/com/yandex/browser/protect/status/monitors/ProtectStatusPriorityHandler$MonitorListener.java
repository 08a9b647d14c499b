package com.yandex.browser.protect.status.monitors;

/**
 * A monitor's listener: the monitor reads its priority handler back from f$0 when its status
 * changes. Moved out of PopupWindow$$ExternalSyntheticLambda0 (kind 26).
 */
public final class ProtectStatusPriorityHandler$MonitorListener {
    public final Object f$0;

    public ProtectStatusPriorityHandler$MonitorListener(Object obj) {
        this.f$0 = obj;
    }
}

/*
 * Singleton tray change reason whose equals accepts any instance of this class, not only INSTANCE.
 * Its hashCode is a fixed constant, so all equal instances hash alike, and toString returns the
 * bare reason name.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.tray;

public final class TrayChangeReason$EcomOrchestratorGone implements TrayChangeReason {
    public static final TrayChangeReason$EcomOrchestratorGone INSTANCE = new TrayChangeReason$EcomOrchestratorGone();

    public boolean equals(Object other) {
        return this == other || (other instanceof TrayChangeReason$EcomOrchestratorGone);
    }

    public int hashCode() {
        return -1100404301;
    }

    public String toString() {
        return "EcomOrchestratorGone";
    }
}

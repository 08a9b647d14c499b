/*
 * Singleton tray change reason that counts any instance of its class as equal. It pairs a constant
 * hash code with a toString of its name.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.tray;

public final class TrayChangeReason$TabGone implements TrayChangeReason {
    public static final TrayChangeReason$TabGone INSTANCE = new TrayChangeReason$TabGone();

    public boolean equals(Object other) {
        return this == other || (other instanceof TrayChangeReason$TabGone);
    }

    public int hashCode() {
        return 72603846;
    }

    public String toString() {
        return "TabGone";
    }
}

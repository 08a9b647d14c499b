/*
 * Singleton tray change reason that treats every instance of its class as equal. It returns a
 * constant hash code and its own name from toString.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.tray;

public final class TrayChangeReason$PageNavigation implements TrayChangeReason {
    public static final TrayChangeReason$PageNavigation INSTANCE = new TrayChangeReason$PageNavigation();

    public boolean equals(Object other) {
        return this == other || (other instanceof TrayChangeReason$PageNavigation);
    }

    public int hashCode() {
        return -1193191727;
    }

    public String toString() {
        return "PageNavigation";
    }
}

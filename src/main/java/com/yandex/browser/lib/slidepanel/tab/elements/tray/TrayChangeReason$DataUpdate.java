/*
 * Tray change reason with no fields that does not override equals, so each instance equals only
 * itself.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.tray;

public final class TrayChangeReason$DataUpdate implements TrayChangeReason {
    public TrayChangeReason$DataUpdate() {
    }
}

/*
 * Tray change reason with no fields that compares by identity, because equals is inherited.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.tray;

public final class TrayChangeReason$TemporalShow implements TrayChangeReason {
    public TrayChangeReason$TemporalShow() {
    }
}

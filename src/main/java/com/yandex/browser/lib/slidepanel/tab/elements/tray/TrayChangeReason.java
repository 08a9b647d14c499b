/*
 * Marker interface with no members, implemented by every tray change reason class.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.tray;

public interface TrayChangeReason {
}

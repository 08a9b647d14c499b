/*
 * Marker interface with no methods, implemented by the Hidden, Intermediate, Collapsed and
 * Expanded state classes.
 */
package com.yandex.browser.lib.slidepanel.details;

public interface PanelContentState {
}

/*
 * Marker type for system bar modes, implemented by the Dark, Light and System singletons.
 */
package com.yandex.browser.ui.rootlayout.phone;

public interface PhoneRootLayoutEdge2EdgeAdapter$SystemBarMode {
}

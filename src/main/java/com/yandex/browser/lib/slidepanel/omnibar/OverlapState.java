/*
 * Marker interface with no methods, implemented by the OverlapState$ singletons.
 */
package com.yandex.browser.lib.slidepanel.omnibar;

public interface OverlapState {
}

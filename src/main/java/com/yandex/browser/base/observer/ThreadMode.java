/*
 * Marker type for an observer's thread mode; it declares no methods.
 */
package com.yandex.browser.base.observer;

public interface ThreadMode {
}

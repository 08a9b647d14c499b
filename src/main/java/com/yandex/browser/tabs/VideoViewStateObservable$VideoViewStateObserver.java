/*
 * Marker interface with no methods for video view state observers.
 */
package com.yandex.browser.tabs;

public interface VideoViewStateObservable$VideoViewStateObserver {
}

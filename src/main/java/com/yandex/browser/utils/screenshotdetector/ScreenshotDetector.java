/*
 * Marker interface: a screenshot detector is an Observable with nothing added.
 */
package com.yandex.browser.utils.screenshotdetector;

import com.yandex.browser.base.utils.Observable;

public interface ScreenshotDetector extends Observable {
}

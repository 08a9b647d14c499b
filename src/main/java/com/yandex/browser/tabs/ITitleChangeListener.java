/*
 * Receives the ITitle that changed together with an int value supplied by the caller.
 */
package com.yandex.browser.tabs;

public interface ITitleChangeListener {
    void onTitleChanged(ITitle iTitle, int i);
}

/*
 * Single no-argument callback, onServiceDestroyed, with no return value.
 */
package com.yandex.browser.base.lifecycle;

public interface ServiceDestroyed {
    void onServiceDestroyed();
}

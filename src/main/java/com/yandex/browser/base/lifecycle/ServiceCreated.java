/*
 * Single no-argument callback, onServiceCreated, with no return value.
 */
package com.yandex.browser.base.lifecycle;

public interface ServiceCreated {
    void onServiceCreated();
}

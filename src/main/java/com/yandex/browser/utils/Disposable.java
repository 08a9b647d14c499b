/*
 * Contract for objects that release what they hold when dispose is called.
 */
package com.yandex.browser.utils;

public interface Disposable {
    void dispose();
}

/*
 * Declares one method, resId, which each implementation answers with an int.
 */
package com.yandex.browser.preferences;

public interface IntervalMethod {

    int resId();
}

/*
 * Declares no methods; it marks delegates that Assert can hold.
 */
package com.yandex.browser.rtm;

public interface AssertDelegate {
}

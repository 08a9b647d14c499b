/*
 * Declares no methods; it marks delegates that Log can hold.
 */
package com.yandex.browser.rtm;

public interface LoggerDelegate {
}

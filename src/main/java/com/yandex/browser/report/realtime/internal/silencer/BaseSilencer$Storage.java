/*
 * Hands out two value stores, named for window occurrences and window start.
 */
package com.yandex.browser.report.realtime.internal.silencer;

public interface BaseSilencer$Storage {

    BaseSilencer$ValueStorage getWindowOccurrencesStorage();

    BaseSilencer$ValueStorage getWindowStartStorage();
}

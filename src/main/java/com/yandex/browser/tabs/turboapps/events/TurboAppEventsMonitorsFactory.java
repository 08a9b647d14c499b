/*
 * An empty final class that declares no fields or methods.
 */
package com.yandex.browser.tabs.turboapps.events;

public final class TurboAppEventsMonitorsFactory {

}

/*
 * Declares an empty final class that holds no state and no behaviour.
 */
package com.yandex.browser.pilot.debug.di;

public final class Yatagan$PilotProxyDebugComponent {
}

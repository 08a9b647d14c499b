/*
 * Declares an empty class; DebugOverlayController only fetches an instance of it.
 */
package com.yandex.browser.debug.overlay.ui;

public final class DebugEventsOverlayStub {

}

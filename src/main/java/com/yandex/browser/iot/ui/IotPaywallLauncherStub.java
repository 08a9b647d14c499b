/*
 * An empty class that the IoT dependencies delegate holds as its paywall launcher.
 */
package com.yandex.browser.iot.ui;

public final class IotPaywallLauncherStub {
}

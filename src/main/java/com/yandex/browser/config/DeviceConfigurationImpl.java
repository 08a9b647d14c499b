/*
 * Declares a final class with no fields, methods or behavior.
 */
package com.yandex.browser.config;

public final class DeviceConfigurationImpl {
}

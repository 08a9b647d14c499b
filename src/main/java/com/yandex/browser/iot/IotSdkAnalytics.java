/*
 * Has no members, so instances carry no state or behavior.
 */
package com.yandex.browser.iot;

public final class IotSdkAnalytics {
}

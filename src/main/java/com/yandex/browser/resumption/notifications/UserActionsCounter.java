/*
 * Declares an empty final class with no state or behavior.
 */
package com.yandex.browser.resumption.notifications;

public final class UserActionsCounter {
}

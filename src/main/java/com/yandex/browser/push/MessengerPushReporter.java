/*
 * Declares an empty final class with no members of its own.
 */
package com.yandex.browser.push;

public final class MessengerPushReporter {
}

/*
 * Declares an empty final class that has no members at all.
 */
package com.yandex.iot.interfaces.messenger;

public final class ChatFragmentProvider {
}

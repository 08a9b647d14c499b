/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.iot.javacompat.internal;

public final class MessengerCallApiJavaImpl {
}

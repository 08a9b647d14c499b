/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.iot.interfaces.url;

public final class EmptyUrlsProvider {
}

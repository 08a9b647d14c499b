/*
 * Declares ColorConverter, an interface that lists no methods of its own.
 */
package com.yandex.feedsdk.internal;

public interface ColorConverter {
}

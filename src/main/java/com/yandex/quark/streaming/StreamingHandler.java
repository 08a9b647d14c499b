/*
 * Marker interface with no members; JniStreamingHandler implements it.
 */
package com.yandex.quark.streaming;

public interface StreamingHandler {
}

/*
 * Marker type with no members, so implementing it requires no methods at all.
 */
package com.yandex.pay.core.network.serializer;

public interface Serializer {
}

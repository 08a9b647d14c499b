/*
 * Marker interface with no methods, implemented by NetworkIntermediate.
 */
package com.yandex.xplat.common;

public interface Network {
}

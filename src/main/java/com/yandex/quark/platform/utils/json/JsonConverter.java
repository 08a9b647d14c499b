/*
 * Empty marker interface with no methods for implementers to provide.
 */
package com.yandex.quark.platform.utils.json;

public interface JsonConverter {
}

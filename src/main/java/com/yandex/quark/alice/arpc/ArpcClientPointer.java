/*
 * Marker interface with no methods; ArpcClientPointerImpl is the shown implementation.
 */
package com.yandex.quark.alice.arpc;

public interface ArpcClientPointer {
}

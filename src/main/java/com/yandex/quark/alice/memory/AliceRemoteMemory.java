/*
 * Alice remote memory type that declares no methods of its own.
 */
package com.yandex.quark.alice.memory;

public interface AliceRemoteMemory {
}

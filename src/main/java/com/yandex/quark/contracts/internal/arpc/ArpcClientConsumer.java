/*
 * Accepts an ArpcClient through its single setter, with no other methods.
 */
package com.yandex.quark.contracts.internal.arpc;

public interface ArpcClientConsumer {
    void setARPCClient(ArpcClient arpcClient);
}

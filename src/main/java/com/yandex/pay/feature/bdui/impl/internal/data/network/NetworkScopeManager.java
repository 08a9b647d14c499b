/*
 * Holds one mutable coroutine scope slot, with no logic of its own.
 */
package com.yandex.pay.feature.bdui.impl.internal.data.network;

import kotlinx.coroutines.CoroutineScope;

public final class NetworkScopeManager {
    public CoroutineScope _currentScope;
}

/*
 * Holds one coroutine ContextScope in a public mutable field, which is null until assigned.
 */
package com.yandex.pay.feature.bdui.impl.internal.data.network;

import kotlinx.coroutines.internal.ContextScope;

public final class NetworkScopeManager {
    public ContextScope _currentScope;
}

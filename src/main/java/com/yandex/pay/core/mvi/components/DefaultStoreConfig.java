/*
 * Builds store settings from shared coroutine objects. Intents are sent in the app-wide scope and
 * handled on the default dispatcher. Both are read once, when the object is built.
 */
package com.yandex.pay.core.mvi.components;

import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class DefaultStoreConfig {

    public final CoroutineScope sendIntentScope;

    public final CoroutineDispatcher intentDispatcher;

    public DefaultStoreConfig(DefaultCoroutineScopes scopes, DefaultCoroutineDispatchers dispatchers) {
        sendIntentScope = scopes.getAppScope();
        intentDispatcher = dispatchers.default_;
    }
}

package ru.yandex.quasar.glagol.impl;

import dagger.internal.Factory;

import kotlin.collections.SetsKt;

import ru.yandex.quasar.glagol.Config;

/**
 * Builds a new ConnectorImpl on every call (was ScreenEventNotifier_Factory kind 8).
 */
public final class ConnectorImpl_Factory implements Factory {
    @Override
    public Object get() {
        return new ConnectorImpl(new Config(null, SetsKt.emptySet(), false, null, 524289));
    }
}

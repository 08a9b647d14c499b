package com.yandex.passport.internal.di.module;

/**
 * A module of the passport dependency graph. Its provisions live in the generated factories, which
 * only check that an instance was handed in; the module itself holds nothing.
 */
public final class ServiceModule {
}

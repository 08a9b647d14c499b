/*
 * Dagger factory whose get() picks its product by the index given at construction: index 1 builds
 * a kotlinx Json from Json.Default plus a builder action, and any other index builds a new Clock.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.Clock;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class ServiceModule_ProvideClockFactory implements Factory {
    public final int classId;
    public final ServiceModule module;

    public ServiceModule_ProvideClockFactory(ServiceModule serviceModule, int i) {
        this.classId = i;
        this.module = serviceModule;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        if (i == 0) {
            // getClass() here only throws if the module is null; its result is discarded.
            this.module.getClass();
            return new Clock();
        } else if (i != 1) {
            this.module.getClass();
            return new Clock();
        } else {
            Json json;
            this.module.getClass();
            ServiceModule_ProvideClockFactory$JsonConfig builderAction = new ServiceModule_ProvideClockFactory$JsonConfig();
            // Json.Default's settings are the starting point that the builder action changes, so
            // each call returns a new Json.
            json = Json.Default;
            return JsonKt.Json(json, builderAction);
        }
    }
}

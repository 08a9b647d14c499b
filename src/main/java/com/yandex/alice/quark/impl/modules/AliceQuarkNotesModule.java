/*
 * Supplies the Quark notes module to Alice, building it from the given context only when it is
 * first requested.
 */
package com.yandex.alice.quark.impl.modules;

import android.content.Context;

import com.yandex.alice.quark.api.modules.AliceQuarkModule;
import com.yandex.quark.contracts.QuarkModule;
import com.yandex.quark.notes.sync.internal.DefaultNotesModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AliceQuarkNotesModule implements AliceQuarkModule {
    public final Object module$delegate;

    public AliceQuarkNotesModule(Context context) {
        // With LazyThreadSafetyMode.NONE the initializer runs without locking on the first
        // getModule call, and later calls return the cached instance.
        this.module$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AliceQuarkNotesModule$ModuleInitializer(context));
    }

    @Override // com.yandex.alice.quark.api.modules.AliceQuarkModule
    public final QuarkModule getModule() {
        return (DefaultNotesModule) ((Lazy) this.module$delegate).getValue();
    }
}

/*
 * Supplies the Quark spotter module. It is built lazily on the first getModule call from the
 * experiment config, the Context and this instance, then reused.
 */
package com.yandex.alice.quark.impl.modules;

import android.content.Context;

import androidx.compose.runtime.ComposerImpl$$ExternalSyntheticLambda0;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.alice.quark.api.modules.AliceQuarkModule;
import com.yandex.quark.contracts.QuarkModule;
import com.yandex.quark.spotter.DefaultSpotterModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AliceQuarkSpotterModule implements AliceQuarkModule {
    public final Object module$delegate;
    /**
     * Assigned before the lazy initializer is created, so the initializer, which receives this,
     * always sees it set.
     */
    public final String spotterWord;

    public AliceQuarkSpotterModule(Context context, String spotterWord, ExperimentConfig registry) {
        this.spotterWord = spotterWord;
        // Unsynchronized lazy: the first getModule call must not come from several threads at
        // once.
        this.module$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ComposerImpl$$ExternalSyntheticLambda0(registry, context, this, 3));
    }

    @Override // com.yandex.alice.quark.api.modules.AliceQuarkModule
    public final QuarkModule getModule() {
        return (DefaultSpotterModule) ((Lazy) this.module$delegate).getValue();
    }
}

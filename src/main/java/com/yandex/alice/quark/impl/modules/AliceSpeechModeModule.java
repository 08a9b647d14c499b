/*
 * Supplies the Quark speech mode module, built with its no-argument constructor on the first
 * getModule call and shared by later calls.
 */
package com.yandex.alice.quark.impl.modules;

import com.yandex.alice.quark.api.modules.AliceQuarkModule;
import com.yandex.quark.contracts.QuarkModule;
import com.yandex.quark.speechmode.internal.SpeechModeModuleImpl;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class AliceSpeechModeModule implements AliceQuarkModule {
    public final Object module$delegate;

    public AliceSpeechModeModule() {
        // NONE thread-safety mode adds no lock, so behaviour is undefined if threads race on first
        // access.
        this.module$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, SpeechModeModuleImpl::new);
    }

    @Override // com.yandex.alice.quark.api.modules.AliceQuarkModule
    public final QuarkModule getModule() {
        return (SpeechModeModuleImpl) ((Lazy) this.module$delegate).getValue();
    }
}

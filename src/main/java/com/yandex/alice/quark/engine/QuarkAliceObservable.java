/*
 * Connects an Alice engine lifecycle to the Quark SDK. The constructor keeps the SDK and history
 * storage, subscribes a lifecycle listener built around this object, and then submits an
 * add-listener action through the SDK's use case so that the Quark listener is attached.
 */
package com.yandex.alice.quark.engine;

import com.yandex.alice.engine.AliceLifecycleImpl;
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl;
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl;
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl$addAliceListener$1;
import com.yandex.alice.quark.impl.sdk.QuarkUseCaseImpl;

import kotlin.collections.CollectionsKt;

public final class QuarkAliceObservable {
    public final QuarkAliceObservable$QuarkAliceListenerImpl quarkAliceListener;
    public Iterable engineListeners;
    public final AliceQuarkSdkImpl quarkSdk;
    public final AliceHistoryStorageAliceV2Impl historyStorage;

    /**
     * Registers with both the engine lifecycle and the Quark SDK, so the SDK listener stays
     * attached until the content reports onDestroy.
     */
    public QuarkAliceObservable(AliceQuarkSdkImpl quarkSdk, AliceHistoryStorageAliceV2Impl aliceHistoryStorage, AliceLifecycleImpl content) {
        this.quarkSdk = quarkSdk;
        this.historyStorage = aliceHistoryStorage;
        QuarkAliceObservable$AliceLifecycleListenerImpl lifecycleListener = new QuarkAliceObservable$AliceLifecycleListenerImpl(this);
        // This listener is created before the SDK registration below because the same instance is
        // handed to the add-listener action.
        this.quarkAliceListener = new QuarkAliceObservable$QuarkAliceListenerImpl(this);
        // It starts as an empty list and, since the field is not final, can later be replaced as a
        // whole.
        this.engineListeners = CollectionsKt.emptyList();
        content.addLifecycleListener(lifecycleListener);
        QuarkUseCaseImpl useCase = quarkSdk.getUseCase();
        AliceQuarkSdkImpl$addAliceListener$1 action = new AliceQuarkSdkImpl$addAliceListener$1(quarkSdk, this.quarkAliceListener, null, 0);
        useCase.useCase.invoke(action);
    }
}

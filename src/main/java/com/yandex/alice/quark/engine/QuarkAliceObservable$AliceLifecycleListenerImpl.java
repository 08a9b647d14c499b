/*
 * Reacts to the end of the engine's lifecycle. On destroy it reads the outer observable's SDK and
 * Quark listener, builds an AliceQuarkSdkImpl$addAliceListener$1 action for that pair with final
 * argument 1, and hands it to the SDK use case to run.
 */
package com.yandex.alice.quark.engine;

import com.yandex.alice.engine.AliceEngineLifecycleListener;
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl;
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl$addAliceListener$1;
import com.yandex.alice.quark.impl.sdk.QuarkUseCaseImpl;

public final class QuarkAliceObservable$AliceLifecycleListenerImpl implements AliceEngineLifecycleListener {
    /**
     * Outer observable whose quarkSdk and quarkAliceListener are read only when onDestroy runs, so
     * both must be set by then.
     */
    public final QuarkAliceObservable this$0;

    public QuarkAliceObservable$AliceLifecycleListenerImpl(QuarkAliceObservable observable) {
        this.this$0 = observable;
    }

    @Override
    public final void onDestroy() {
        AliceQuarkSdkImpl quarkSdk = this.this$0.quarkSdk;
        QuarkAliceObservable$QuarkAliceListenerImpl quarkAliceListener = this.this$0.quarkAliceListener;
        QuarkUseCaseImpl useCase = quarkSdk.getUseCase();
        AliceQuarkSdkImpl$addAliceListener$1 action = new AliceQuarkSdkImpl$addAliceListener$1(quarkSdk, quarkAliceListener, null, 1);
        useCase.useCase.invoke(action);
    }
}

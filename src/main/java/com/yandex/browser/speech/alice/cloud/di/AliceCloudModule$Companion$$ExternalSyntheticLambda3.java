/*
 * Provider that resolves the AliceCloudEngineComponentHolder from f$0 on every get. It returns
 * whatever the holder's component gives from accessAliceEngineUriHandler, so the engine component
 * is only reached when the handler is actually requested.
 */
package com.yandex.browser.speech.alice.cloud.di;

import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder;
import com.yandex.yatagan.Lazy;

import javax.inject.Provider;

public final /* synthetic */ class AliceCloudModule$Companion$$ExternalSyntheticLambda3 implements Provider {

    public final /* synthetic */ Lazy f$0;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ AliceCloudModule$Companion$$ExternalSyntheticLambda3(Lazy lazy, int i) {
        this.$r8$classId = i;
        this.f$0 = lazy;
    }

    @Override
    public final Object get() {
        int i = this.$r8$classId;
        Provider provider = this.f$0;
        // Both branches make the same call, so the class id does not change the result.
        switch (i) {
            case 0:
                return ((AliceCloudEngineComponentHolder) provider.get()).component.accessAliceEngineUriHandler();
            default:
                return ((AliceCloudEngineComponentHolder) provider.get()).component.accessAliceEngineUriHandler();
        }
    }
}

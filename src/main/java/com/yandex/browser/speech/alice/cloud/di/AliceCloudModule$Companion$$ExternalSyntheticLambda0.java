/*
 * Provider that builds a new IntentUriHandler on each get. It passes f$0 through and wraps f$1 in
 * an AliceCloudModule$Companion$$ExternalSyntheticLambda3 that supplies the engine URI handler
 * later.
 */
package com.yandex.browser.speech.alice.cloud.di;

import com.yandex.alice.impl.IntentUriHandler;
import com.yandex.yatagan.Lazy;

import javax.inject.Provider;

public final /* synthetic */ class AliceCloudModule$Companion$$ExternalSyntheticLambda0 implements Provider {

    public final /* synthetic */ Lazy f$0;
    public final /* synthetic */ Lazy f$1;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ AliceCloudModule$Companion$$ExternalSyntheticLambda0(Lazy lazy, Lazy lazy2, int i) {
        this.$r8$classId = i;
        this.f$0 = lazy;
        this.f$1 = lazy2;
    }

    @Override
    public final Object get() {
        // Class id 0 creates the inner provider with id 1, and any other id creates it with id 0.
        switch (this.$r8$classId) {
            case 0:
                return new IntentUriHandler(new AliceCloudModule$Companion$$ExternalSyntheticLambda3(this.f$1, 1), this.f$0, 2);
            default:
                return new IntentUriHandler(new AliceCloudModule$Companion$$ExternalSyntheticLambda3(this.f$1, 0), this.f$0, 2);
        }
    }
}

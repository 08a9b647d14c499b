/*
 * Forwards spotter commands to the AliceQuarkSdkImpl stored in the keyset of the wrapped
 * KeysetHandle. Each of setActiveModel, start and stop builds a method-specific action and wraps
 * it in a module action. It then bundles that with the SDK and the SPOTTER module alias into a
 * request and passes the request to the SDK use case's invoke. The methods share only the handle
 * field. Nothing here checks state or enforces an order between the three calls.
 */
package com.yandex.alice.quark.spotter;

import androidx.datastore.core.DataStoreImpl$transformAndWrite$2;

import com.google.crypto.tink.KeysetHandle;
import com.evraro.slab.SlabSlot$$ExternalSyntheticLambda0;
import com.yandex.alice.SpotterModel;
import com.yandex.alice.icon.Logger;
import com.yandex.alice.quark.api.modules.QuarkModuleAlias;
import com.yandex.alice.quark.impl.sdk.AliceQuarkSdkImpl;
import com.yandex.alice.quark.impl.sdk.QuarkUseCaseImpl;
import com.yandex.alice.storage.DialogCacheAction;
import com.yandex.alice.utils.DirectiveUtils$$ExternalSyntheticLambda2;
import com.yandex.alice.voice.PhraseSpotter;
import com.yandex.alice.voice.SpotterListener;
import com.yandex.xplat.common.PollingKt$$ExternalSyntheticLambda0;

public final class AliceQuarkPhraseSpotter implements PhraseSpotter {
    /**
     * The handle's keyset must be an AliceQuarkSdkImpl, because every method casts it and would
     * throw ClassCastException otherwise.
     */
    public final KeysetHandle phraseSpotter;

    public AliceQuarkPhraseSpotter(KeysetHandle keysetHandle) {
        this.phraseSpotter = keysetHandle;
    }

    @Override // com.yandex.alice.voice.PhraseSpotter
    public final void setActiveModel(SpotterModel model) {
        // The model must be non-null, and its spotterWord is the only part of it that is passed
        // on.
        String spotterWord = model.spotterWord;
        // The spotter word is the only caller data in this action, so the active model is
        // identified by its word alone.
        DialogCacheAction spotterAction = new DialogCacheAction(spotterWord, 7);
        AliceQuarkSdkImpl aliceQuarkSdkImpl = (AliceQuarkSdkImpl) this.phraseSpotter.keyset;
        PollingKt$$ExternalSyntheticLambda0 moduleAction =
                new PollingKt$$ExternalSyntheticLambda0(spotterAction, 2);
        // The use case is fetched anew on each call rather than cached in a field.
        QuarkUseCaseImpl useCase = aliceQuarkSdkImpl.getUseCase();
        // The SPOTTER alias targets the request at the spotter module, and the same wrapping is
        // repeated unchanged in start and stop.
        DataStoreImpl$transformAndWrite$2 quarkUseCase = new DataStoreImpl$transformAndWrite$2(
                moduleAction, aliceQuarkSdkImpl, QuarkModuleAlias.SPOTTER, null, 2);
        // The method's only effect is this invoke call; nothing is changed on the SDK directly
        // here.
        useCase.useCase.invoke(quarkUseCase);
    }

    @Override // com.yandex.alice.voice.PhraseSpotter
    public final void start(SpotterListener spotterListener) {
        // The caller's listener is wrapped here, which makes start the only method that hands a
        // caller callback toward the SDK.
        Logger logger = new Logger(spotterListener, 17);
        SlabSlot$$ExternalSyntheticLambda0 spotterAction =
                new SlabSlot$$ExternalSyntheticLambda0(15, this.phraseSpotter, logger);
        AliceQuarkSdkImpl aliceQuarkSdkImpl = (AliceQuarkSdkImpl) this.phraseSpotter.keyset;
        PollingKt$$ExternalSyntheticLambda0 moduleAction =
                new PollingKt$$ExternalSyntheticLambda0(spotterAction, 2);
        QuarkUseCaseImpl useCase = aliceQuarkSdkImpl.getUseCase();
        DataStoreImpl$transformAndWrite$2 quarkUseCase = new DataStoreImpl$transformAndWrite$2(
                moduleAction, aliceQuarkSdkImpl, QuarkModuleAlias.SPOTTER, null, 2);
        useCase.useCase.invoke(quarkUseCase);
    }

    @Override // com.yandex.alice.voice.PhraseSpotter
    public final void stop() {
        // Stop carries no model or listener, only the handle itself.
        DirectiveUtils$$ExternalSyntheticLambda2 spotterAction =
                new DirectiveUtils$$ExternalSyntheticLambda2(this.phraseSpotter, 4);
        AliceQuarkSdkImpl aliceQuarkSdkImpl = (AliceQuarkSdkImpl) this.phraseSpotter.keyset;
        PollingKt$$ExternalSyntheticLambda0 moduleAction =
                new PollingKt$$ExternalSyntheticLambda0(spotterAction, 2);
        QuarkUseCaseImpl useCase = aliceQuarkSdkImpl.getUseCase();
        DataStoreImpl$transformAndWrite$2 quarkUseCase = new DataStoreImpl$transformAndWrite$2(
                moduleAction, aliceQuarkSdkImpl, QuarkModuleAlias.SPOTTER, null, 2);
        useCase.useCase.invoke(quarkUseCase);
    }
}

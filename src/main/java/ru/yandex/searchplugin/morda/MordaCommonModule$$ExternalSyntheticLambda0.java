/*
 * Forwards card error transformation to a transformer that it fetches from the held Lazy provider.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.yatagan.Lazy;

import ru.yandex.json.ResponseMetaOrError;
import ru.yandex.searchplugin.morda.analytics.CardErrorTransformer;

public final class MordaCommonModule$$ExternalSyntheticLambda0 implements CardErrorTransformer {
    public final Lazy f$0;

    public MordaCommonModule$$ExternalSyntheticLambda0(Lazy provider) {
        this.f$0 = provider;
    }

    @Override // ru.yandex.searchplugin.morda.analytics.CardErrorTransformer
    public final Throwable tryTransform(String str, ResponseMetaOrError responseMetaOrError, Exception exc) {
        // Resolves the provider through get on every call and passes all three arguments on
        // unchanged, returning whatever Throwable that transformer gives back.
        return ((CardErrorTransformer) this.f$0.get()).tryTransform(str, responseMetaOrError, exc);
    }
}

/*
 * Creates async suggest sources, choosing the kind by $r8$classId. Mode 0 builds a
 * ContextSuggestsSource from the incognito helper, the optional preference provider and the
 * current SuggestState. Any other mode reads the two untyped fields as a
 * YazekaAnimateImageSuggestDataProvider and a UiScope. The provider, string, request stat manager
 * and futures manager arguments are ignored in both modes.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.kotlin.UiScope;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate.YazekaAnimateImageSuggestDataProvider;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate.YazekaAnimateImageSuggestSource;

public final class ContextSuggestsSourceBuilder implements IAsyncSuggestsSourceBuilder {
    public final int $r8$classId;
    public final Object incognitoStateHelper;
    public final Object preferenceProvider;

    /**
     * Unlike ContextSearchWrappedHolderProvider, the mode comes first here and the two payload
     * objects follow.
     */
    public ContextSuggestsSourceBuilder(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.incognitoStateHelper = obj;
        this.preferenceProvider = obj2;
    }

    @Override // com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder
    public final IAsyncSuggestsSource create(SuggestProvider suggestProvider, String str, SuggestState suggestState, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        switch (this.$r8$classId) {
            case 0:
                // Each create call returns a new source, and the casts throw ClassCastException if
                // the fields don't match the mode's expected types.
                return new ContextSuggestsSource((IncognitoStateHelperImpl) this.incognitoStateHelper, (Optional) this.preferenceProvider, suggestState);
            default:
                return new YazekaAnimateImageSuggestSource((YazekaAnimateImageSuggestDataProvider) this.incognitoStateHelper, (UiScope) this.preferenceProvider);
        }
    }
}

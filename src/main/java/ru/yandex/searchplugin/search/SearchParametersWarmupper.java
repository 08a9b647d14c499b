/*
 * Holds two lazy dependencies and a warmup flag set at construction; nothing here reads or clears
 * it.
 */
package ru.yandex.searchplugin.search;

import com.yandex.yatagan.Lazy;

public final class SearchParametersWarmupper {

    public final Lazy clidManagerWrapper;
    public final Lazy identityProvider;
    public boolean needsWarmup;

    public SearchParametersWarmupper(Lazy clidManagerWrapper, Lazy identityProvider) {
        this.clidManagerWrapper = clidManagerWrapper;
        this.identityProvider = identityProvider;
        needsWarmup = true;
    }


}

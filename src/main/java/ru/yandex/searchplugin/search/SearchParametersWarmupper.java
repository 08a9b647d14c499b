/*
 * Stores two component providers and a needsWarmup flag that every new instance starts with set to
 * true. The flag is a public mutable field, so any holder can clear it.
 */
package ru.yandex.searchplugin.search;

import com.yandex.browser.YazekaComponentProvider;

public final class SearchParametersWarmupper {

    public final YazekaComponentProvider clidManagerWrapper;
    public final YazekaComponentProvider identityProvider;
    public boolean needsWarmup;

    public SearchParametersWarmupper(YazekaComponentProvider clidManagerWrapper, YazekaComponentProvider identityProvider) {
        this.clidManagerWrapper = clidManagerWrapper;
        this.identityProvider = identityProvider;
        needsWarmup = true;
    }


}

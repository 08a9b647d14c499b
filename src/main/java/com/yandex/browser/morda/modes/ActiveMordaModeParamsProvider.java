/*
 * On each getParams call, resolves the lazily injected mode store and writes its active mode's id
 * as the "active_morda_mode" payload parameter into the given collector. It then returns that
 * collector's refs, so the value reflects the mode at request-building time.
 */
package com.yandex.browser.morda.modes;

import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.morda.net.params.BaseRequestParams;
import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector;

public final class ActiveMordaModeParamsProvider extends BaseRequestParams {

    public final Lazy activeMordaModeProvider;

    public ActiveMordaModeParamsProvider(Lazy activeMordaModeProvider) {
        this.activeMordaModeProvider = activeMordaModeProvider;
    }

    @Override
    public final Iterable getParams(RequestParamsCollector divJsonCache) {
        ActiveMordaModeStore activeMordaModeStore = (ActiveMordaModeStore) activeMordaModeProvider.get();
        divJsonCache.payloadParam("active_morda_mode", activeMordaModeStore.activeMode.modeId);
        return divJsonCache.refs;
    }
}

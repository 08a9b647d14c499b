/*
 * Keeps a reference to the shared edge-to-edge state holder; no conditions are computed here.
 */
package com.yandex.browser.navigation;

import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeGlobalStateHolder;

public final class SearchAppSuggestEdge2EdgeConditionsProvider {
    public final PhoneRootLayoutEdge2EdgeGlobalStateHolder stateProvider;

    public SearchAppSuggestEdge2EdgeConditionsProvider(PhoneRootLayoutEdge2EdgeGlobalStateHolder stateProvider) {
        this.stateProvider = stateProvider;
    }
}

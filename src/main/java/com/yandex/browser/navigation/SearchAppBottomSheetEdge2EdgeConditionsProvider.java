/*
 * Tells the search bottom sheet whether to handle window insets itself, following the shared
 * edge-to-edge flag.
 */
package com.yandex.browser.navigation;

import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeGlobalStateHolder;

public final class SearchAppBottomSheetEdge2EdgeConditionsProvider {
    public final PhoneRootLayoutEdge2EdgeGlobalStateHolder stateProvider;

    public SearchAppBottomSheetEdge2EdgeConditionsProvider(PhoneRootLayoutEdge2EdgeGlobalStateHolder stateProvider) {
        this.stateProvider = stateProvider;
    }

    /**
     * Reads the holder's current value on each call; a null value would throw on unboxing.
     */
    public final boolean shouldHandleInsetsItself() {
        return ((Boolean) this.stateProvider._edge2EdgeEnabled.getValue()).booleanValue();
    }
}

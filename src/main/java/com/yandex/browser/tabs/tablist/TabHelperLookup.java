/*
 * A Function1 that maps a TabHelper through getTabHelperIfNotDetached on the
 * TabListModelController held in config.quasarUrl; both typeId branches make the same call, so the
 * id does not change the result.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.iot.flavor.config.FlavorConfig;

import kotlin.jvm.functions.Function1;

public final class TabHelperLookup implements Function1 {
    public final int typeId;
    public final FlavorConfig config;

    public TabHelperLookup(FlavorConfig flavorConfig, int typeId) {
        this.typeId = typeId;
        this.config = flavorConfig;
    }

    @Override
    public final Object invoke(Object p0) {
        TabHelper helper = (TabHelper) p0;
        switch (typeId) {
            case 0:
                // p0 must be a TabHelper and quasarUrl a TabListModelController, or the casts
                // throw ClassCastException.
                return ((TabListModelController) config.quasarUrl).getTabHelperIfNotDetached(helper);
            default:
                return ((TabListModelController) config.quasarUrl).getTabHelperIfNotDetached(helper);
        }
    }
}

/*
 * A Lazy whose get() chooses its value by kind: 0 yields FabContainerViewTouchController.STUB, and
 * any other kind returns cacheRecordHistogramProxyImpl() from the application component.
 */
package com.yandex.browser.base.lazy;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.tabs.fab.container.FabContainerViewTouchController;
import com.yandex.yatagan.Lazy;

public final class UtilsLazy implements Lazy {
    public final int kind;

    public UtilsLazy(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return FabContainerViewTouchController.STUB;
            default:
                // The component is read from MainRoot.INSTANCE on every call and cast, so a root
                // holding another component type throws ClassCastException.
                Yatagan$YazekaAppMainApplicationComponent yazekaAppMainApplicationComponent =
                        (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
                return yazekaAppMainApplicationComponent
                        .cacheRecordHistogramProxyImpl();
        }
    }
}

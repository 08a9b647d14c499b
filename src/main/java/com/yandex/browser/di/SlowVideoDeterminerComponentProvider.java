/*
 * Holds off creating the slow video determiner component until the tab dependencies that need
 * native code are created, and then boots it.
 */
package com.yandex.browser.di;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$TabStubViewControllerFactoryImpl;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.lib.slowvideo.di.SlowVideoDeterminerComponent;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SlowVideoDeterminerComponentProvider implements TabDependenciesCreateWithNative {
    public final Object component$delegate;

    public SlowVideoDeterminerComponentProvider(Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$TabStubViewControllerFactoryImpl tabStubViewControllerFactoryImpl) {
        this.component$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SlowVideoDeterminerComponentProvider$CreateComponent(tabStubViewControllerFactoryImpl));
    }

    /**
     * Each callback reads the lazy value, so the component is built from the tab stub view
     * controller factory only on the first call but gets boot called every time. Mode NONE means
     * callbacks should arrive on one thread.
     */
    @Override
    public final void onTabDependenciesCreateWithNative() {
        ((SlowVideoDeterminerComponent) ((Lazy) this.component$delegate).getValue()).boot();
    }
}

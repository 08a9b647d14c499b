/*
 * Boots a SlowVideoDeterminerComponent that is created lazily on the first boot call. A lambda
 * capturing the new-tab info and this provider creates it. The component is cached, so later boot
 * calls reuse the same instance and call its boot again.
 */
package com.yandex.browser.di;

import com.yandex.browser.customtab.CustomTabSlowVideoDeterminerBootsrapper;
import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.slowvideo.di.SlowVideoDeterminerComponent;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.singletab.SingleTabLayoutView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class CustomTabSlowVideoDeterminerComponentProvider implements CustomTabSlowVideoDeterminerBootsrapper {
    public final Object component$delegate;
    public final SingleTabLayoutView singleTabLayoutView;

    public CustomTabSlowVideoDeterminerComponentProvider(TabSyncNewTabInfo tabSyncNewTabInfo,
                                                         SingleTabLayoutView singleTabLayoutView) {
        // Assigned before the lazy is set up, so the field is populated before any boot call can
        // run the initializer that captures this provider.
        this.singleTabLayoutView = singleTabLayoutView;
        component$delegate = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new SplitInstallManagerWrapper$$ExternalSyntheticLambda1(7, tabSyncNewTabInfo, this)
        );
    }

    @Override
    public final void boot() {
        ((SlowVideoDeterminerComponent) ((Lazy) component$delegate).getValue()).boot();
    }
}

/*
 * Fires the tab callback groups straight from activity lifecycle hooks, without
 * BrowserBootstrapController's state machine: the plain group on activity create and the
 * with-native group once native init completes. Unlike the controller's helpers, it neither clears
 * its dispatchers nor switches critical sections, so each hook call fires its group again.
 */
package com.yandex.browser.bootstrap;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.slidepanel.div.DivActionHandlerFactory;
import com.yandex.yatagan.Lazy;

import java.util.Iterator;

public final class CustomTabOpenBootstrapper implements ActivityCreate, ActivityCreateWithNative {
    public final TabDependenciesCreateWithNativeDispatcher mTabDepsCrWithNativeDispatcher;
    public final DivActionHandlerFactory mTabDependenciesCreateDispatcher;

    public CustomTabOpenBootstrapper(
            DivActionHandlerFactory tabDependenciesCreateDispatcher,
            TabDependenciesCreateWithNativeDispatcher tabDepsCrWithNativeDispatcher) {
        this.mTabDependenciesCreateDispatcher = tabDependenciesCreateDispatcher;
        this.mTabDepsCrWithNativeDispatcher = tabDepsCrWithNativeDispatcher;
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Resolves the callback list from the lazy intentHandler on each call and invokes every
        // entry in order.
        Iterator iterator = ((Iterable) this.mTabDependenciesCreateDispatcher.intentHandler.get())
                .iterator();
        while (iterator.hasNext()) {
            ((TabDependenciesCreate) iterator.next()).onTabDependenciesCreate();
        }
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle bundle) {
        // Resolves the with-native callbacks through the Lazy and invokes each one; running this
        // after onActivityCreate depends on the lifecycle's own call order.
        Iterator iterator = ((Iterable) ((Lazy) this.mTabDepsCrWithNativeDispatcher.callbacks).get())
                .iterator();
        while (iterator.hasNext()) {
            ((TabDependenciesCreateWithNative) iterator.next())
                    .onTabDependenciesCreateWithNative();
        }
    }
}

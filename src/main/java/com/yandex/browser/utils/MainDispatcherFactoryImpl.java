/*
 * Lets kotlinx.coroutines choose this app's main dispatcher. The library asks each factory for its
 * load priority and builds Dispatchers.Main from the highest one, which here is a kind-0
 * MainCoroutineDispatcherImpl.
 */
package com.yandex.browser.utils;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherFactoryImpl implements MainDispatcherFactory {
    @Override // kotlinx.coroutines.internal.MainDispatcherFactory
    public final int getLoadPriority() {
        int i;
        // The override state is read under the DaggerKt class lock. State 1 gives priority
        // 1073741824 and state 0 gives 0. Any other value throws, so the state must be set before
        // the first use of Dispatchers.Main.
        synchronized (DaggerKt.class) {
            int overrideState = DaggerKt.getOverrideState();
            if (overrideState == 0) {
                i = 0;
            } else if (overrideState == 1) {
                i = 1;
            } else {
                throw new RuntimeException("Coroutine dispatcher override state is not set");
            }
        }
        return i != 0 ? 1073741824 : 0;
    }

    @Override // kotlinx.coroutines.internal.MainDispatcherFactory
    public final MainCoroutineDispatcher createDispatcher() {
        return new MainCoroutineDispatcherImpl(0);
    }
}

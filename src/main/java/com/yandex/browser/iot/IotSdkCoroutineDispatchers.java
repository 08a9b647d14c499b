/*
 * Supplies the IoT sdk with coroutine dispatchers: default and io come from the application's
 * dispatcher set, and main is the kotlinx main dispatcher.
 */
package com.yandex.browser.iot;

import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class IotSdkCoroutineDispatchers {

    public final ApplicationCoroutineDispatchers coroutineDispatchers;

    public IotSdkCoroutineDispatchers(ApplicationCoroutineDispatchersImpl coroutineDispatchers) {
        this.coroutineDispatchers = coroutineDispatchers;
    }

    /**
     * The sdk's default work runs on the application's background dispatcher. The cast holds
     * because the constructor accepts only the Impl type.
     */
    public final CoroutineDispatcher getDefault() {
        return ((ApplicationCoroutineDispatchersImpl) coroutineDispatchers).getBackground();
    }

    public final CoroutineDispatcher getIo() {
        return ((ApplicationCoroutineDispatchersImpl) coroutineDispatchers).getIo();
    }

    public final MainCoroutineDispatcher getMain() {
        return MainDispatcherLoader.dispatcher;
    }
}

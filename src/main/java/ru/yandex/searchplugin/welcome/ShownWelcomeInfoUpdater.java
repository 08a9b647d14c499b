/*
 * Holds the coroutine dispatchers and the activity coroutine scope it is constructed with, stored
 * under the CoroutineDispatchers and UiScope types.
 */
package ru.yandex.searchplugin.welcome;

import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.browser.kotlin.CoroutineDispatchers;
import com.yandex.browser.kotlin.UiScope;

public final class ShownWelcomeInfoUpdater {

    public final CoroutineDispatchers coroutineDispatchers;
    public final UiScope coroutineScope;

    public ShownWelcomeInfoUpdater(ApplicationCoroutineDispatchersImpl coroutineDispatchers,
            ActivityCoroutineScope coroutineScope) {

        this.coroutineDispatchers = coroutineDispatchers;
        this.coroutineScope = coroutineScope;
    }

}

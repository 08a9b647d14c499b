package com.yandex.browser.kotlin;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The app's coroutine dispatchers: background work, blocking IO and the main thread.
 */
public interface CoroutineDispatchers {
    CoroutineDispatcher getBackground();

    CoroutineDispatcher getIo();

    MainCoroutineDispatcher getMainImmediate();

    default MainCoroutineDispatcher getMain() {
        return Dispatchers.getMain();
    }
}

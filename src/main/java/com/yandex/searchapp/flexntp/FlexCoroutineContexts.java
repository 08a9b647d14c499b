package com.yandex.searchapp.flexntp;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The dispatchers the flex new tab page runs its work on.
 */
public interface FlexCoroutineContexts {
    CoroutineDispatcher getBackground();

    CoroutineDispatcher getIo();

    MainCoroutineDispatcher getMain();

    MainCoroutineDispatcher getMainImmediate();
}

/*
 * Bundles four coroutine dispatchers into one FlexCoroutineContexts object. Main comes from
 * kotlinx's loaded main dispatcher; background, io and mainImmediate come from the application
 * dispatchers. All four are read once in the constructor, and each getter returns its stored
 * value.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class FlexNtpApplicationModule$Companion$provideFlexCoroutineContexts$1 implements FlexCoroutineContexts {
    public final CoroutineDispatcher background;
    public final CoroutineDispatcher io;
    public final MainCoroutineDispatcher main;
    public final MainCoroutineDispatcher mainImmediate;

    public FlexNtpApplicationModule$Companion$provideFlexCoroutineContexts$1(ApplicationCoroutineDispatchersImpl applicationCoroutineDispatchersImpl) {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // MainDispatcherLoader.dispatcher is the same dispatcher that Dispatchers.Main exposes.
        this.main = MainDispatcherLoader.dispatcher;
        this.background = applicationCoroutineDispatchersImpl.getBackground();
        this.io = applicationCoroutineDispatchersImpl.getIo();
        // mainImmediate comes from the application dispatchers rather than from main.immediate, so
        // the two sources are independent.
        this.mainImmediate = applicationCoroutineDispatchersImpl.getMainImmediate();
    }

    @Override
    public CoroutineDispatcher getBackground() {
        return background;
    }

    @Override
    public CoroutineDispatcher getIo() {
        return io;
    }

    @Override
    public MainCoroutineDispatcher getMain() {
        return main;
    }

    @Override
    public MainCoroutineDispatcher getMainImmediate() {
        return mainImmediate;
    }
}

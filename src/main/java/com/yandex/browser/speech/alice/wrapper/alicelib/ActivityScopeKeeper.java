/*
 * Keeps one UnknownDirectiveHandlerWrapper, fixed at construction, beside a mutable integer
 * counter that starts at zero.
 */
package com.yandex.browser.speech.alice.wrapper.alicelib;

public final class ActivityScopeKeeper {

    public final UnknownDirectiveHandlerWrapper mUnknownDirectiveHandlerWrapper;
    public int mInitCount;

    public ActivityScopeKeeper(UnknownDirectiveHandlerWrapper unknownDirectiveHandlerWrapper) {
        this.mUnknownDirectiveHandlerWrapper = unknownDirectiveHandlerWrapper;
    }
}

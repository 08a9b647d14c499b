/*
 * Supplies the coroutine main dispatcher and its immediate variant, and both run their work on the
 * UI thread through YPay.postOnUiThread. A kind-0 instance builds one kind-1 partner when it is
 * constructed and returns it from getImmediate. The kind-1 instance points to itself, so one pair
 * never grows past two objects.
 */
package com.yandex.browser.utils;

import com.yandex.pay.base.api.YPay;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainCoroutineDispatcherImpl extends MainCoroutineDispatcher {
    // 0 for Dispatchers.Main, 1 for its immediate variant.
    public final int kind;
    public final MainCoroutineDispatcherImpl immediate;

    public MainCoroutineDispatcherImpl(int id) {
        this.kind = id;
        if (id == 1) {
            this.immediate = this;
        } else {
            this.immediate = new MainCoroutineDispatcherImpl(1);
        }
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        // The two kinds differ only in the second argument they pass: 8 for the immediate variant
        // and 7 for the main one.
        if (this.kind != 0) {
            YPay.postOnUiThread(runnable, 8);
        } else {
            YPay.postOnUiThread(runnable, 7);
        }
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public boolean isDispatchNeeded(CoroutineContext context) {
        // The immediate variant runs the block in place when already on the UI thread and
        // dispatches only from other threads. The main variant keeps the base rule, which always
        // dispatches.
        if (this.kind == 1) {
            return !com.yandex.images.utils.ThreadUtils.isOnUiThread();
        }
        return super.isDispatchNeeded(context);
    }

    @Override // kotlinx.coroutines.MainCoroutineDispatcher
    public final MainCoroutineDispatcher getImmediate() {
        if (this.kind != 0) {
            return this.immediate;
        }
        return this.immediate;
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher, java.lang.Object
    public final String toString() {
        if (this.kind != 0) {
            return "Dispatchers.Main.immediate";
        }
        return "Dispatchers.Main";
    }
}

/*
 * Implements the debounce executor's scheduling hook by posting cancelable runnables, with a
 * millisecond delay, to an Android Handler. The handler is held lazily and is created only on the
 * first postDelayed, not at construction. The constructors differ only in how that lazy value is
 * produced: from a custom-tab data handler factory, from a caller-supplied Lazy, or from one of
 * two factories chosen by an int.
 */
package com.yandex.browser.lib.morda_div_theme;

import android.os.Handler;

import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.browser.base.utils.executors.DebounceExecutor$TaskScheduler;
import com.yandex.browser.customtab.CustomTabDataHandler;
import com.yandex.browser.lib.messenger.websdk.DarkThemeWrapperLambda;
import com.yandex.bubbles.PopupBubble$Builder$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class HandlerBasedScheduler implements DebounceExecutor$TaskScheduler {
    /**
     * Typed as Object, but postDelayed casts it to a kotlin Lazy whose value must be a Handler; a
     * wrong object fails there with ClassCastException, not here.
     */
    public Object handlerLazy;

    public HandlerBasedScheduler(final CustomTabDataHandler customTabDataHandler) {
        // LazyThreadSafetyMode.NONE does no locking, so the first postDelayed calls must come from
        // one thread or the factory may run more than once.
        this.handlerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HandlerBasedScheduler$ActionButtonFactory(customTabDataHandler));
    }

    public HandlerBasedScheduler(final Object handlerLazy) {
        this.handlerLazy = handlerLazy;
    }

    // The kind selects which lazily created handler is used.
    public HandlerBasedScheduler(final int kind) {
        switch (kind) {
            case 3:
                this.handlerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PopupBubble$Builder$$ExternalSyntheticLambda0(5));
                return;
            // Every kind other than 3 falls here, including the 0 passed by
            // PaletteUsageController.
            default:
                this.handlerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DarkThemeWrapperLambda(3));
                return;
        }
    }

    @Override
    public void postDelayed(final CancelableRunnable cancelableRunnable, final long n) {
        ((Handler) ((Lazy)this.handlerLazy).getValue()).postDelayed(cancelableRunnable, n);
    }
}

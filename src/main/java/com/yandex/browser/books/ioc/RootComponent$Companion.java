package com.yandex.browser.books.ioc;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.yandex.browser.books.lib.BooksDelegates;

public final class RootComponent$Companion {
    public static final RootComponent$Companion $$INSTANCE = new RootComponent$Companion();
    public static BooksDelegates delegates;
    public static Context appContext;
    public static boolean isInitialized;
    /**
     * The lambda given here is what creates the component object on get(), from the context and
     * delegates set before.
     */
    public static final Lazy<Object> componentLazy = LazyKt.lazy(() -> new Yatagan$RootComponent(appContext, delegates));

    /**
     * Casts whatever componentLazy yields, so a value of any other type throws ClassCastException.
     */
    public static RootComponent getInstance() {
        return (RootComponent) componentLazy.getValue();
    }
}

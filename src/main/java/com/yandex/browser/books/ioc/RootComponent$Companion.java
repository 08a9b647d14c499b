package com.yandex.browser.books.ioc;

import android.content.Context;

import com.google.common.math.LongMath;
import com.yandex.alicekit.core.lazy.LazyProvider$1;

import org.apache.commons.io.IOUtils$$ExternalSyntheticLambda0;

import yads.AudioFocusListener;

public final class RootComponent$Companion {
    public static final RootComponent$Companion $$INSTANCE = new RootComponent$Companion();
    public static AudioFocusListener delegates;
    public static Context appContext;
    public static boolean isInitialized;
    /**
     * The lambda given here is what creates the component object on get().
     */
    public static final LazyProvider$1 componentLazy = LongMath.lazy(new IOUtils$$ExternalSyntheticLambda0(6));

    /**
     * Casts whatever componentLazy yields, so a value of any other type throws ClassCastException.
     */
    public static RootComponent getInstance() {
        return (RootComponent) componentLazy.get();
    }
}

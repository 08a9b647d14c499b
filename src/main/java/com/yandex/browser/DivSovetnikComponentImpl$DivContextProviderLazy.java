package com.yandex.browser;

import com.yandex.yatagan.Lazy;

/**
 * The sovetnik popup view's lazy div context provider. Built on the first get() and cached; moved,
 * body unchanged, out of com.yandex.alicekit.core.lazy.LazyComponentHolder (classId 2).
 */
public final class DivSovetnikComponentImpl$DivContextProviderLazy implements Lazy {
    public final Object delegate;
    public Object mInstance;

    public DivSovetnikComponentImpl$DivContextProviderLazy(Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$DivSovetnikComponentImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (this.mInstance == null) {
            this.mInstance = ((Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$DivSovetnikComponentImpl) this.delegate).switch$$access(2);
        }
        return this.mInstance;
    }
}

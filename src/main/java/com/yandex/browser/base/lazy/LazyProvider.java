package com.yandex.browser.base.lazy;

import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.yatagan.Lazy;

/**
 * Creates the instance on the first get() and returns the same cached instance afterwards.
 */
public abstract class LazyProvider implements Lazy {

    public Object mInstance;

    public abstract Object create();

    public void postCreate(Object instance) {
    }

    @Override
    public final Object get() {
        // A null result from create() is not cached, so create() and postCreate() run again on the
        // next call.
        if (mInstance == null) {
            mInstance = create();
            postCreate(mInstance);
        }
        return mInstance;
    }

    public BaseOmnibarMenuItem getMenuItem() {
        return (BaseOmnibarMenuItem) get();
    }

    public final boolean isCreated() {
        return mInstance != null;
    }
}

/*
 * A memoizing Lazy base class. get() calls create() once, keeps the result in mInstance and then
 * passes it to postCreate, so a subclass supplies only creation and an optional after-creation
 * hook.
 */
package com.yandex.browser.base.lazy;

import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.yatagan.Lazy;

import java.util.function.Supplier;

public abstract class LazyProvider implements Lazy {

    public Object mInstance;

    /**
     * A provider whose instance comes from supplier on the first get().
     */
    public static LazyProvider lazy(final Supplier<?> supplier) {
        return new LazyProvider() {
            @Override
            public Object create() {
                return supplier.get();
            }
        };
    }

    public abstract Object create();

    public void postCreate(Object instance) {
    }

    @Override
    public final Object get() {
        // A null result from create() leaves mInstance null, so the next get() runs create() and
        // postCreate again.
        if (mInstance == null) {
            mInstance = create();
            postCreate(mInstance);
        }
        return mInstance;
    }

    public BaseOmnibarMenuItem getMenuItem() {
        // Throws ClassCastException if the created instance is not a BaseOmnibarMenuItem.
        return (BaseOmnibarMenuItem) get();
    }

    public final boolean isCreated() {
        return mInstance != null;
    }
}

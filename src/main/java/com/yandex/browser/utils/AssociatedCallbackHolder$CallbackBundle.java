/*
 * Groups the cancellable callbacks created for one owner within one holder, so the wrappers can
 * find and detach this bundle when they finish.
 */
package com.yandex.browser.utils;


import java.util.ArrayList;

import org.chromium.base.Callback;

public final class AssociatedCallbackHolder$CallbackBundle {
    public final AssociatedCallbackHolder holder;
    public final ArrayList mCallbacks;
    public final Object mOwner;

    public AssociatedCallbackHolder$CallbackBundle(AssociatedCallbackHolder renderPropsImpl, Object owner) {
        this.holder = renderPropsImpl;
        this.mCallbacks = new ArrayList();
        this.mOwner = owner;
    }

    /**
     * Every call makes and records a new wrapper, so wrapping the same callback twice yields two
     * separate entries.
     */
    public final AssociatedCallbackHolder$CallbackBundle$CancellableCallbackImpl wrap(Callback callback) {
        AssociatedCallbackHolder$CallbackBundle$CancellableCallbackImpl cancellableCallbackImpl = new AssociatedCallbackHolder$CallbackBundle$CancellableCallbackImpl(this, callback);
        this.mCallbacks.add(cancellableCallbackImpl);
        return cancellableCallbackImpl;
    }
}

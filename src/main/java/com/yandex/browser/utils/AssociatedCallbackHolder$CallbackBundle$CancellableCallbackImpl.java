/*
 * Wraps a callback so that finishing it, by result or by cancel, also removes its bundle from the
 * owning holder. When that leaves the owner's list empty, the owner key is dropped from the
 * holder's values map. A silent cancel skips this cleanup.
 */
package com.yandex.browser.utils;


import java.util.List;

import org.chromium.base.Callback;

public final class AssociatedCallbackHolder$CallbackBundle$CancellableCallbackImpl extends CancelableCallback {
    public final AssociatedCallbackHolder$CallbackBundle bundle;

    /**
     * Static accessor that lets other code reach the private cancelSilent.
     */
    public static void _$$Nest$mcancelSilent(AssociatedCallbackHolder$CallbackBundle$CancellableCallbackImpl callback) {
        callback.cancelSilent();
    }

    public AssociatedCallbackHolder$CallbackBundle$CancellableCallbackImpl(AssociatedCallbackHolder$CallbackBundle associatedCallbackHolder$CallbackBundle, Callback callback) {
        super(callback, null);
        this.bundle = associatedCallbackHolder$CallbackBundle;
    }

    @Override // com.yandex.browser.utils.CancelableCallback, com.yandex.browser.base.utils.async.Cancellable
    public final void cancel() {
        super.cancel();
        AssociatedCallbackHolder$CallbackBundle associatedCallbackHolder$CallbackBundle = this.bundle;
        AssociatedCallbackHolder renderPropsImpl = associatedCallbackHolder$CallbackBundle.holder;
        Object mOwner = associatedCallbackHolder$CallbackBundle.mOwner;
        // List.remove drops only the first matching entry and does nothing if the bundle is
        // absent. Emptied lists are removed so the map keeps no owner with zero bundles.
        List forKey = renderPropsImpl.forKey(mOwner);
        forKey.remove(associatedCallbackHolder$CallbackBundle);
        if (forKey.isEmpty()) {
            renderPropsImpl.values.remove(mOwner);
        }
    }

    @Override // com.yandex.browser.utils.CancelableCallback, org.chromium.base.Callback
    public final void onResult(Object obj) {
        // The whole bundle is detached after a single result, even if it wraps other callbacks
        // still in mCallbacks; the cleanup runs after super.onResult, so it also runs after the
        // wrapped callback's result handling.
        super.onResult(obj);
        AssociatedCallbackHolder$CallbackBundle associatedCallbackHolder$CallbackBundle = this.bundle;
        AssociatedCallbackHolder renderPropsImpl = associatedCallbackHolder$CallbackBundle.holder;
        Object mOwner = associatedCallbackHolder$CallbackBundle.mOwner;
        List forKey = renderPropsImpl.forKey(mOwner);
        forKey.remove(associatedCallbackHolder$CallbackBundle);
        if (forKey.isEmpty()) {
            renderPropsImpl.values.remove(mOwner);
        }
    }

    // Cancels without detaching the bundle from its holder.
    private void cancelSilent() {
        super.cancel();
    }
}

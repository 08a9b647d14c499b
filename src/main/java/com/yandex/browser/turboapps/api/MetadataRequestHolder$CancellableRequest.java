/*
 * A metadata request whose success and failure consumers are each wrapped in a cancellable
 * callback and which is tracked in the invoker's request set; cancelling it disables both wrappers
 * and unregisters it from that set.
 */
package com.yandex.browser.turboapps.api;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.tabs.TabThumbnailController$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.CancelableCallback;

import java.util.HashSet;

import org.chromium.base.Callback;

public final class MetadataRequestHolder$CancellableRequest implements Cancellable {
    public final OneShotInvoker invoker;
    public final CancelableCallback onFulfillCancellable;
    public final CancelableCallback onRejectCancellable;

    public MetadataRequestHolder$CancellableRequest(OneShotInvoker oneShotInvoker,
            Callback consumer,
            Callback consumer2) {
        this.invoker = oneShotInvoker;
        this.onFulfillCancellable = new CancelableCallback(new TabThumbnailController$$ExternalSyntheticLambda0(consumer,
                oneShotInvoker, this, 11), null);
        this.onRejectCancellable = new CancelableCallback(new TabThumbnailController$$ExternalSyntheticLambda0(consumer2,
                oneShotInvoker, this, 12), null);
    }

    @Override
    public final void cancel() {
        this.onFulfillCancellable.cancel();
        this.onRejectCancellable.cancel();
        OneShotInvoker oneShotInvoker = this.invoker;
        // Once the invoker is flagged, the owner is already cancelling and clears the whole set
        // itself, so removal here is skipped.
        if (oneShotInvoker.mWasInvoked) {
            return;
        }
        ((HashSet) oneShotInvoker.mTask).remove(this);
    }
}

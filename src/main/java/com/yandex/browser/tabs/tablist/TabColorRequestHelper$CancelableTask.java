/*
 * Cancellable handle whose cancel only sets mCallback to null, dropping the callback reference; it
 * stops no running work itself.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.base.utils.NonNullFutureCallback;

public final class TabColorRequestHelper$CancelableTask implements Cancellable {
    public NonNullFutureCallback mCallback;

    @Override  // com.yandex.browser.base.utils.async.Cancellable
    public final void cancel() {
        mCallback = null;
    }
}

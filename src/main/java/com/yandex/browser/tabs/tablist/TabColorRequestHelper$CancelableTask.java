package com.yandex.browser.tabs.tablist;

import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.startup.BarrierHolder;

public final class TabColorRequestHelper$CancelableTask implements Cancellable {
    public BarrierHolder mCallback;

    @Override  // com.yandex.browser.base.utils.async.Cancellable
    public final void cancel() {
        mCallback = null;
    }
}

/*
 * Listener that ignores every loading-progress start, update and finish, handed out through one
 * shared instance wherever a listener is required.
 */
package com.yandex.browser;

import melvirix.render.Measures;

public final class NullLoadingProgressListener implements ILoadingProgressListener {
    /**
     * Holds no state, so this one instance serves all callers.
     */
    public static final NullLoadingProgressListener INSTANCE = new NullLoadingProgressListener();

    @Override // com.yandex.browser.ILoadingProgressListener
    public final void onLoadingProgressFinish(Measures measures) {
    }

    @Override // com.yandex.browser.ILoadingProgressListener
    public final void onLoadingProgressStart(Measures measures) {
    }

    @Override // com.yandex.browser.ILoadingProgressListener
    public final void onLoadingProgressUpdate(Measures measures) {
    }
}

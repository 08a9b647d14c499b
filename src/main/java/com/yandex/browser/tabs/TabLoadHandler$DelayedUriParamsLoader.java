/*
 * Queues a tab load in one of two forms chosen by classId. With 0 the payload is a LoadUriParams
 * used directly; with any other value it is a LoadUriParamsProvider that is asked for parameters
 * each time they are needed. TabLoadHandler calls all three methods through its pending queue.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.lib.tab.params.LoadUriParams;

public final class TabLoadHandler$DelayedUriParamsLoader implements TabLoadHandler$DelayedLoader {

    public final int classId;
    /**
     * Its real type must match classId, otherwise each method fails with ClassCastException.
     */
    public final Object mLoadUriParams;

    public TabLoadHandler$DelayedUriParamsLoader(Object loadUriParams, int classId) {
        this.classId = classId;
        this.mLoadUriParams = loadUriParams;
    }

    @Override // TabLoadHandler$DelayedLoader
    public final LoadUriParams getLoadUriParams() {
        switch (this.classId) {
            case 0:
                return (LoadUriParams) this.mLoadUriParams;
            default:
                return ((LoadUriParamsProvider) this.mLoadUriParams).getLoadUriParams();
        }
    }

    @Override // TabLoadHandler$DelayedLoader
    public final void loadRealTab(TabManager tabManager) {
        switch (this.classId) {
            case 0:
                tabManager.load((LoadUriParams) this.mLoadUriParams);
                return;
            default:
                // Asks the provider again rather than reusing parameters fetched earlier through
                // getLoadUriParams.
                tabManager.load(((LoadUriParamsProvider) this.mLoadUriParams).getLoadUriParams());
                return;
        }
    }

    @Override // TabLoadHandler$DelayedLoader
    public final void notifyFakeLoadObserver(TabLoadHandlerFakeLoadObservers$Observer observer) {
        switch (this.classId) {
            case 0:
                observer.onFakeUrlLoaded((LoadUriParams) this.mLoadUriParams);
                return;
            default:
                // The provider form may have no provisional parameters; in that case observers
                // hear nothing about this load.
                LoadUriParams fakeLoadUriParams = ((LoadUriParamsProvider) this.mLoadUriParams).getFakeLoadUriParams();
                if (fakeLoadUriParams != null) {
                    observer.onFakeUrlLoaded(fakeLoadUriParams);
                    return;
                }
                return;
        }
    }
}

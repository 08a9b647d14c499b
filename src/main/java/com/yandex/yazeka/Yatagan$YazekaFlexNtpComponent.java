/*
 * Holds the FlexNtp dependencies and builds a FlexNtpDocumentLoader and a FlexNtpPreloader at most
 * once each, on first request. Each instance is kept in a volatile field that starts as an
 * UninitializedLock marker. The loader is built from mSearchappFlexNtpDependencies plus the
 * preloader, and it gets the preloader by calling cacheFlexNtpPreloader. So the first loader
 * request also creates the preloader, or reuses it if it already exists. Both classes read the
 * same documentLoader from the dependencies object.
 */
package com.yandex.yazeka;

import com.yandex.browser.flexntp.DefaultDocumentPresenter;
import com.yandex.browser.flexntp.FlexNtpDocumentLoader;
import com.yandex.browser.flexntp.FlexNtpPreloader;
import com.yandex.searchapp.flexntp.SearchappFlexNtpDependencies;

public final class Yatagan$YazekaFlexNtpComponent {
    public final SearchappFlexNtpDependencies mSearchappFlexNtpDependencies;
    public volatile Object mFlexNtpDataControllerModifierInstance;
    public volatile Object mFlexNtpDocumentLoaderInstance;
    public volatile Object mFlexNtpPreloaderInstance;

    public Yatagan$YazekaFlexNtpComponent(SearchappFlexNtpDependencies searchappFlexNtpDependencies) {
        // Each field gets its own marker instance, so each field has a separate monitor. Building
        // the loader while holding its marker can take the preloader's marker without waiting on
        // itself.
        mFlexNtpDataControllerModifierInstance = new Yatagan$YazekaFlexNtpComponent$UninitializedLock();
        mFlexNtpDocumentLoaderInstance = new Yatagan$YazekaFlexNtpComponent$UninitializedLock();
        mFlexNtpPreloaderInstance = new Yatagan$YazekaFlexNtpComponent$UninitializedLock();
        mSearchappFlexNtpDependencies = searchappFlexNtpDependencies;
    }

    public final FlexNtpDocumentLoader cacheFlexNtpDocumentLoader() {
        Object result = mFlexNtpDocumentLoaderInstance;
        if (result instanceof Yatagan$YazekaFlexNtpComponent$UninitializedLock) {
            // Locks on the marker rather than on this. The re-read below picks up a loader that
            // another thread finished building while this one waited.
            synchronized (result) {
                result = mFlexNtpDocumentLoaderInstance;
                if (result instanceof Yatagan$YazekaFlexNtpComponent$UninitializedLock) {
                    // cacheFlexNtpPreloader runs while the loader's marker is held, so the lock
                    // order here is loader first, then preloader.
                    result = new FlexNtpDocumentLoader(mSearchappFlexNtpDependencies.coroutineScope,
                            mSearchappFlexNtpDependencies.coroutineContexts,
                            mSearchappFlexNtpDependencies.documentLoader,
                            this.cacheFlexNtpPreloader(),
                            new DefaultDocumentPresenter(),
                            mSearchappFlexNtpDependencies.preferencesWrapper,
                            mSearchappFlexNtpDependencies.documentLoadingWatcher);

                    // The volatile write replaces the marker, so later calls return early at the
                    // instanceof check without locking.
                    mFlexNtpDocumentLoaderInstance = result;
                }
            }
        }
        // By this point the field holds a built loader rather than the marker, so the cast
        // succeeds.
        return (FlexNtpDocumentLoader)result;
    }

    public final FlexNtpPreloader cacheFlexNtpPreloader() {
        Object result = mFlexNtpPreloaderInstance;
        if (result instanceof Yatagan$YazekaFlexNtpComponent$UninitializedLock) {
            synchronized (result) {
                result = mFlexNtpPreloaderInstance;
                if (result instanceof Yatagan$YazekaFlexNtpComponent$UninitializedLock) {
                    // Takes six inputs from the shared dependencies, including the same
                    // documentLoader the loader uses.
                    result = new FlexNtpPreloader(mSearchappFlexNtpDependencies.documentLoader,mSearchappFlexNtpDependencies.endpointProvider,mSearchappFlexNtpDependencies.histograms,mSearchappFlexNtpDependencies.preloaderExecutor,mSearchappFlexNtpDependencies.zeroDocumentState,mSearchappFlexNtpDependencies.flexFallbackDocumentInfoProvider);

                    mFlexNtpPreloaderInstance = result;
                }
            }
        }
        return (FlexNtpPreloader)result;
    }
}

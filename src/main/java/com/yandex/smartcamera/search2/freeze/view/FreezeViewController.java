/*
 * Holds the pieces of the freeze screen together: a Store, a CoroutineScope, and the results,
 * preview and share-menu view controllers, each given to the constructor and kept in a public
 * final field. The class adds no behaviour of its own, so whoever reads these fields decides how
 * the controllers interact with the store and scope.
 */
package com.yandex.smartcamera.search2.freeze.view;

import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search2.view.ShareMenuViewController;

import kotlinx.coroutines.CoroutineScope;

public final class FreezeViewController {
    public final Store freezeStore;
    public final CoroutineScope freezeScope;
    public final ResultsViewController resultsViewController;
    public final PreviewViewController previewViewController;
    public final ShareMenuViewController shareMenuViewController;

    public FreezeViewController(Store freezeStore, CoroutineScope freezeScope, ResultsViewController resultsViewController, PreviewViewController previewViewController, ShareMenuViewController shareMenuViewController) {
        this.freezeStore = freezeStore;
        this.freezeScope = freezeScope;
        this.resultsViewController = resultsViewController;
        this.previewViewController = previewViewController;
        this.shareMenuViewController = shareMenuViewController;
    }
}

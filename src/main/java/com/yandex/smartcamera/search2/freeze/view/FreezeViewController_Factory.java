/*
 * A single Dagger Factory serves two unrelated products, and its constructors choose which one it
 * builds. The overload used sets classId, and get() switches on it. The second overload fills the
 * same five provider fields with different dependencies, so a field's name only describes its
 * contents for kind 0.
 */
package com.yandex.smartcamera.search2.freeze.view;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.smartcamera.docscanner.DocScannerSearchOverlayFacadeImpl;
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageCache;
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraToResultControllerFacade;
import com.yandex.smartcamera.docscanner.impl.DocScannerCameraViewAbs;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search2.view.ShareMenuViewController;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared factory: kind 0 builds a {@link FreezeViewController}, kind 1 builds a
 * {@link DocScannerCameraToResultControllerFacade}.
 */
public final class FreezeViewController_Factory implements Factory {
    /**
     * Fixed by the constructor and never changed afterwards, so each factory instance always
     * builds the same kind of object.
     */
    public final int classId;
    public final InstanceFactory freezeScopeProvider;
    public final InstanceFactory freezeStoreProvider;
    public final Provider previewViewControllerProvider;
    public final Provider resultsViewControllerProvider;
    public final Provider shareMenuViewControllerProvider;

    /**
     * Selects kind 0. The argument order matches FreezeViewController's constructor, except that
     * store and scope arrive as InstanceFactory and the three view controllers arrive as plain
     * Providers.
     */
    public FreezeViewController_Factory(InstanceFactory freezeStoreProvider, InstanceFactory freezeScopeProvider, Provider resultsViewControllerProvider, Provider previewViewControllerProvider, Provider shareMenuViewControllerProvider) {
        classId = 0;
        this.freezeStoreProvider = freezeStoreProvider;
        this.freezeScopeProvider = freezeScopeProvider;
        this.resultsViewControllerProvider = resultsViewControllerProvider;
        this.previewViewControllerProvider = previewViewControllerProvider;
        this.shareMenuViewControllerProvider = shareMenuViewControllerProvider;
    }

    /**
     * Selects kind 1, and overload resolution picks it because the third and fifth parameters are
     * InstanceFactory. In this mode the fields hold, in order, the overlay facade, the activity,
     * the camera view, the image cache and an unresolved provider.
     */
    public FreezeViewController_Factory(InstanceFactory freezeStoreProvider, InstanceFactory resultsViewControllerProvider, InstanceFactory freezeScopeProvider, Provider previewViewControllerProvider, InstanceFactory shareMenuViewControllerProvider) {
        classId = 1;
        this.freezeStoreProvider = freezeStoreProvider;
        this.resultsViewControllerProvider = resultsViewControllerProvider;
        this.freezeScopeProvider = freezeScopeProvider;
        this.previewViewControllerProvider = previewViewControllerProvider;
        this.shareMenuViewControllerProvider = shareMenuViewControllerProvider;
    }

    @Override
    public final Object get() {
        // Only 0 selects the freeze controller; any other value falls to default, and the
        // constructors only ever set 0 or 1.
        switch (this.classId) {
            case 0:
                // Every call builds a new controller, and a miswired dependency fails here with
                // ClassCastException.
                Object freezeStore = freezeStoreProvider.get();
                Object freezeScope = freezeScopeProvider.get();
                Object resultsViewController = resultsViewControllerProvider.get();
                Object previewViewController = previewViewControllerProvider.get();
                Object shareMenuViewController = shareMenuViewControllerProvider.get();
                return new FreezeViewController((Store) freezeStore, (CoroutineScope) freezeScope, (ResultsViewController) resultsViewController, (PreviewViewController) previewViewController, (ShareMenuViewController) shareMenuViewController);
            default:
                // The variable names here show what each reused field really carries in kind 1;
                // the field names do not.
                Object overlayFacade = freezeStoreProvider.get();
                Object activity = resultsViewControllerProvider.get();
                Object cameraView = freezeScopeProvider.get();
                Object imageCache = previewViewControllerProvider.get();
                // The last field is handed over as a Provider without calling get(), so that
                // dependency is not resolved at construction time, unlike the other four.
                return new DocScannerCameraToResultControllerFacade((AppCompatActivity) activity, (DocScannerSearchOverlayFacadeImpl) overlayFacade, (DocScannerCameraViewAbs) cameraView, (DocScannerImageCache) imageCache, shareMenuViewControllerProvider);
        }
    }
}

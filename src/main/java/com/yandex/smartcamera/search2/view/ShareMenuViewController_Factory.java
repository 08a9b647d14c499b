/*
 * A Dagger Factory that serves three unrelated bindings, chosen by an id. Id 0 builds a
 * ShareMenuViewController from a view, a menu controller, a scope and a store. Id 1 builds an
 * OkHttpClientProvider. Any other id, which the four-argument constructor sets to 2, builds an
 * ImageReceiveControllerWrapper. The four provider fields fit their names only for id 0; the other
 * cases fill the same slots with different dependencies. Each get() pulls fresh values from the
 * held providers, so any scoping is up to those providers.
 */
package com.yandex.smartcamera.search2.view;

import android.view.View;

import com.yandex.iot.qr.ui.QrActivityRenderer_Factory;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.bdui.impl.internal.data.network.OkHttpClientProvider;
import com.yandex.pay.feature.bdui.impl.internal.data.network.interceptors.AdditionalHeadersInterceptor;
import com.yandex.pay.feature.bdui.impl.internal.di.DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.gallery.ImageReceiveController;
import com.yandex.smartcam.screen.gallery.ImageReceiveControllerWrapper;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.internal.http.BridgeInterceptor;

public final class ShareMenuViewController_Factory implements Factory {
    /**
     * The five-argument constructor sets this to the id it is given; the four-argument one fixes
     * it at 2.
     */
    public final int $r8$classId;
    public final Provider parentViewProvider;
    public final Factory freezeScopeProvider;
    public final dagger.internal.Provider menuControllerProvider;
    public final dagger.internal.Provider freezeStoreProvider;

    /**
     * The argument order differs from the field order: the second argument is the menu controller
     * provider and the third is the scope provider.
     */
    public ShareMenuViewController_Factory(dagger.internal.Provider parentViewProvider, dagger.internal.Provider menuControllerProvider, Factory freezeScopeProvider, Factory freezeStoreProvider, int classId) {
        this.$r8$classId = classId;
        this.parentViewProvider = parentViewProvider;
        this.menuControllerProvider = menuControllerProvider;
        this.freezeScopeProvider = freezeScopeProvider;
        this.freezeStoreProvider = freezeStoreProvider;
    }

    /**
     * Serves the image receive wrapper binding. The renderer factory is kept in
     * freezeScopeProvider and passed on as it is.
     */
    public ShareMenuViewController_Factory(dagger.internal.Provider parentViewProvider,
            QrActivityRenderer_Factory freezeScopeProvider, dagger.internal.Provider menuControllerProvider,
            dagger.internal.Provider freezeStoreProvider) {
        this.$r8$classId = 2;
        this.parentViewProvider = parentViewProvider;
        this.freezeScopeProvider = freezeScopeProvider;
        this.menuControllerProvider = menuControllerProvider;
        this.freezeStoreProvider = freezeStoreProvider;
    }

    @Override
    public final Object get() {
        switch ($r8$classId) {
            case 0: {
                // Each cast assumes the concrete provider type passed in for this id; any other
                // type throws ClassCastException when get() runs.
                View view = (View) ((dagger.internal.Provider) parentViewProvider).get();
                MenuControllerImpl menuController = (MenuControllerImpl) menuControllerProvider.get();
                CoroutineScope freezeScope = (CoroutineScope) ((InstanceFactory) this.freezeScopeProvider).get();
                Store freezeStore = (Store) ((InstanceFactory) freezeStoreProvider).get();
                return new ShareMenuViewController(view, menuController, freezeScope, freezeStore);
            }
            case 1: {
                // For id 1 the slots hold a Metrica provider, a provider of a map, and two
                // factories that produce interceptors.
                Metrica metrica = (Metrica) parentViewProvider.get();
                Map map = (Map) ((DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider) menuControllerProvider)
                        .get();
                BridgeInterceptor bridgeInterceptor = (BridgeInterceptor) ((SyncedCardManager_Factory) this.freezeScopeProvider)
                        .get();
                AdditionalHeadersInterceptor headersInterceptor = (AdditionalHeadersInterceptor) ((PromoDivPrefetcher_Factory) freezeStoreProvider)
                        .get();
                return new OkHttpClientProvider(metrica, map, bridgeInterceptor, headersInterceptor);
            }
            default: {
                ImageReceiveController controller = (ImageReceiveController) ((dagger.internal.Provider) parentViewProvider)
                        .get();
                // The factory object itself goes to the wrapper; its get() is not called here.
                QrActivityRenderer_Factory rendererFactory = (QrActivityRenderer_Factory) this.freezeScopeProvider;
                CoroutineScope scope = (CoroutineScope) menuControllerProvider.get();
                SmartCameraScreenLogger logger = (SmartCameraScreenLogger) freezeStoreProvider.get();
                return new ImageReceiveControllerWrapper(controller, rendererFactory, scope, logger);
            }
        }
    }
}

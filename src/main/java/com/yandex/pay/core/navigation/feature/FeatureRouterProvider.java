/*
 * Pairs two routers of the same type, each fixed at construction and exposed as a public final
 * field, so callers pick one by container kind.
 */
package com.yandex.pay.core.navigation.feature;

import com.yandex.pay.feature.nfc.impl.internal.di.DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider;

/**
 * Holds the feature routers for the bottom sheet and fullscreen containers.
 */
public final class FeatureRouterProvider {

    public final DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider bottomSheetRouter;

    public final DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider fullscreenRouter;

    /**
     * Both parameters share one type, so swapping the arguments still compiles but silently
     * exchanges the two routers.
     */
    public FeatureRouterProvider(
            DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider bottomSheetRouter,
            DaggerNfcFeatureComponent$NfcFeatureComponentImpl$GetMetricaProvider fullscreenRouter
    ) {
        this.bottomSheetRouter = bottomSheetRouter;
        this.fullscreenRouter = fullscreenRouter;
    }
}

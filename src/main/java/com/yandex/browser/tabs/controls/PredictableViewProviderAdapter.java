/*
 * Abstract ViewProvider that forwards every view call to a wrapped source provider and adds one
 * prediction-listener slot. Subclasses supply `predictHeight` and `getShouldListenToLayout`, and
 * call `notifyPredictionReady` when their prediction may have changed. That method treats the
 * listener's fields as a BrowserControl, a provider, a cached height and a height setter. It
 * re-queries the height and propagates it only when it differs from the cached value.
 */
package com.yandex.browser.tabs.controls;

import android.view.View;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider$OnCreateListener;
import com.yandex.browser.base.utils.viewprovider.ViewProvider;
import com.yandex.browser.lib.net.RequestBuilderImpl;
import com.yandex.chatlist.UtilsKt;

public abstract class PredictableViewProviderAdapter implements PredictableViewProvider, ViewProvider {
    public final ViewProvider source;
    /**
     * Holds at most one listener; a new call to `setPredictionListener` replaces the previous one.
     * While it is null, `notifyPredictionReady` does nothing.
     */
    public RequestBuilderImpl listener;

    @Override // com.yandex.browser.tabs.controls.PredictableViewProvider
    public final void setPredictionListener(RequestBuilderImpl requestBuilderImpl) {
        this.listener = requestBuilderImpl;
    }

    @Override // com.yandex.browser.base.utils.viewprovider.ViewProvider
    public final View getView() {
        return this.source.getView();
    }

    @Override // com.yandex.browser.base.utils.viewprovider.ViewProvider
    public final void addListener(BaseViewProvider$OnCreateListener onCreateListener) {
        this.source.addListener(onCreateListener);
    }

    @Override // com.yandex.browser.base.utils.viewprovider.ViewProvider
    public final boolean isViewPrepared() {
        return this.source.isViewPrepared();
    }

    @Override // com.yandex.browser.base.utils.viewprovider.ViewProvider
    public final View findViewById(int i) {
        return this.source.findViewById(i);
    }

    @Override // com.yandex.browser.base.utils.viewprovider.ViewProvider
    public final void removeListener(BaseViewProvider$OnCreateListener onCreateListener) {
        this.source.removeListener(onCreateListener);
    }

    public final void notifyPredictionReady() {
        RequestBuilderImpl requestBuilderImpl = this.listener;
        if (requestBuilderImpl != null) {
            BrowserControl browserControl = (BrowserControl) requestBuilderImpl.mBody;
            // The height is read from the provider stored in the listener, which need not be this
            // adapter.
            PredictableViewProvider predictableViewProvider = (PredictableViewProvider) requestBuilderImpl.mQueryParams;
            UtilsKt.assertNotNull(predictableViewProvider, "illegal state");
            int predictHeight = predictableViewProvider.predictHeight();
            // Only propagate an actually changed predicted height.
            if (requestBuilderImpl.mLoadFlags != predictHeight) {
                // `mLoadFlags` caches the last propagated height. For example, with 48 cached, a
                // new prediction of 48 stops here, while 52 is stored and propagated.
                requestBuilderImpl.mLoadFlags = predictHeight;
                // The setter runs only while a bridge exists, but invalidation of the native
                // resource and the size-observer notification happen either way.
                if (browserControl.mBrowserControlBridge != null) {
                    ((BrowserControl$$ExternalSyntheticLambda0) requestBuilderImpl.mHeaders).set(predictHeight);
                }
                requestBuilderImpl.invalidateNativeResource();
                browserControl.notifySizeObservers();
            }
        }
    }

    public PredictableViewProviderAdapter(ViewProvider viewProvider) {
        this.source = viewProvider;
    }

}

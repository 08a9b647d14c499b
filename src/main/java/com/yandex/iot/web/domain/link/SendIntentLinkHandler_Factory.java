/*
 * Dagger factory that builds one of two unrelated types, chosen by a classId fixed by the
 * constructor used. The three provider fields are reused with different meanings for each type.
 * get() casts each provider's result to the type the chosen constructor expects, so a provider of
 * the wrong type fails with ClassCastException only when get() is called.
 */
package com.yandex.iot.web.domain.link;

import android.app.Activity;

import com.yandex.iot.interfaces.IotUiSettings;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedCallbackImpl;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedFeatureActivator;
import com.yandex.smartcamera.camera.CameraFeature_Factory;
import com.yandex.smartcamera.promo.impl.PromoDisplayDispatcher;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

// Shared factory: classId 0 builds SendIntentLinkHandler, otherwise FeaturesFeedCallbackImpl
public final class SendIntentLinkHandler_Factory implements Factory {
    public final int classId;
    public final Provider activityProvider;
    public final DelegateFactory commonLinkHandlerProvider;
    public final Provider settingsProvider;

    public SendIntentLinkHandler_Factory(DelegateFactory commonLinkHandlerProvider, CameraFeature_Factory activityProvider, CameraFeature_Factory settingsProvider) {
        // This constructor selects FeaturesFeedCallbackImpl: commonLinkHandlerProvider supplies
        // the activator, activityProvider the prefetcher, and settingsProvider the display
        // dispatcher.
        this.classId = 1;
        this.commonLinkHandlerProvider = commonLinkHandlerProvider;
        this.activityProvider = activityProvider;
        this.settingsProvider = settingsProvider;
    }

    public SendIntentLinkHandler_Factory(Provider activityProvider, InstanceFactory settingsProvider, DelegateFactory commonLinkHandlerProvider) {
        // This constructor selects SendIntentLinkHandler and wires each provider to its matching
        // argument.
        this.classId = 0;
        this.activityProvider = activityProvider;
        this.settingsProvider = settingsProvider;
        this.commonLinkHandlerProvider = commonLinkHandlerProvider;
    }

    @Override
    public final Object get() {
        // Each call builds a new instance, and any classId other than 0 takes the default branch.
        switch (this.classId) {
            case 0:
                return new SendIntentLinkHandler((Activity) this.activityProvider.get(), (IotUiSettings) this.settingsProvider.get(), (CommonLinkHandler) this.commonLinkHandlerProvider.get());
            default:
                return new FeaturesFeedCallbackImpl((FeaturesFeedFeatureActivator) this.commonLinkHandlerProvider.get(), (PromoDivPrefetcher) this.activityProvider.get(), (PromoDisplayDispatcher) this.settingsProvider.get());
        }
    }
}

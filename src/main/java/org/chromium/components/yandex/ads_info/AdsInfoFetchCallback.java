/*
 * Passes a native caller's request for advertising identifiers to AppMetrica. Construction needs
 * the application component held in TuplesAppKt.sProvider, and builds an AdsInfoPlatformDelegate
 * from it. startFetching answers from AppMetrica's cached identifiers when they exist. Otherwise
 * it starts an asynchronous request through the delegate's context. getCachedGaid is a static
 * lookup of the cached Google identifier only.
 */
package org.chromium.components.yandex.ads_info;

import J.N;

import android.app.Application;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ads.AdsInfoPlatformDelegate;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;

import io.appmetrica.analytics.AdvIdentifiersResult;
import io.appmetrica.analytics.AppMetricaYandex;

import kotlin.TuplesAppKt;

import ru.yandex.json.BlockParser;

import yads.ErrorReporter$$ExternalSyntheticLambda0;

public class AdsInfoFetchCallback {
    public final long mNativeCallback;
    public final AdsInfoPlatformDelegate mPlatformDelegate;

    /**
     * nativeData is stored unchanged as mNativeCallback and handed back with the identifiers, so
     * it must stay valid while this object lives. If sProvider is unset, construction does not
     * complete.
     */
    public AdsInfoFetchCallback(long nativeData) {
        mNativeCallback = nativeData;
        if (TuplesAppKt.sProvider == null) {
            ErrorReporter$$ExternalSyntheticLambda0.m$2("AdsInfoNativeDelegatesFactory is not set");
            throw null;
        }
        Yatagan$YazekaAppMainApplicationComponent provider =
                (Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.sProvider;
        mPlatformDelegate = new AdsInfoPlatformDelegate(provider.mApplication);
    }

    /**
     * Returns null when the provider is unset and when AppMetrica has no cached identifiers. This
     * method never starts a request.
     */
    public static String getCachedGaid() {
        if (TuplesAppKt.sProvider == null) {
            ErrorReporter$$ExternalSyntheticLambda0.m$2("AdsInfoNativeDelegatesFactory is not set");
            return null;
        }
        Application context = ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.sProvider).mApplication;
        AdvIdentifiersResult advertisingIdentifiers = AppMetricaYandex.getCachedAdvIdentifiers();
        if (advertisingIdentifiers == null) {
            return null;
        }
        return advertisingIdentifiers.googleAdvId.advId;
    }

    public final void startFetching() {
        BlockParser callback = new BlockParser(this, 5);
        AdsInfoPlatformDelegate mPlatformDelegate = this.mPlatformDelegate;
        // A non-null cached result is answered at once with both the Google and the Huawei
        // identifier. Only a null result calls requestAdvIdentifiers, whose listener carries the
        // delegate and the callback built above.
        AdvIdentifiersResult advertisingIdentifiers = AppMetricaYandex.getCachedAdvIdentifiers();
        if (advertisingIdentifiers != null) {
            N.Mnp_Ds4B(advertisingIdentifiers.googleAdvId.advId, advertisingIdentifiers.huaweiAdvId.advId, mNativeCallback);
        } else {
            AppMetricaYandex.requestAdvIdentifiers(mPlatformDelegate.mContext,
                    new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(4, mPlatformDelegate, callback));
        }
    }
}

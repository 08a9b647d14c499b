/*
 * On tab creation, turns turbo app startup params into a NavigationBarSystemState wrapper, which
 * the factory keeps in its mutable wrapper field. Building needs the controller's feature flag on
 * and a non-empty app id. Otherwise it throws TurboAppCreationFailure.
 */
package com.yandex.browser.tabs.components.tab;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.alice.DialogSession;
import com.yandex.browser.lib.tab.TabCreate;
import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.tabs.components.TurboAppTabStartupParams;
import com.yandex.browser.turboapps.TurboAppController;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.utils.DataCleaner$$ExternalSyntheticLambda0;
import com.yandex.xplat.payment.sdk.DeviceInfo;

import java.util.Collections;

public final class TurboAppWrapperFactory
implements com.yandex.browser.lib.tab.TabCreate {
    public NavigationBarSystemState wrapper;
    public final TurboAppController turboAppController;
    public final DialogSession turboAppDependencies;

    public TurboAppWrapperFactory(TurboAppController turboAppController, DialogSession turboAppDependencies) {
        this.turboAppController = turboAppController;
        this.turboAppDependencies = turboAppDependencies;
    }

    @Override
    public final void onTabCreate(final com.yandex.browser.lib.tab.TabStartupParams tabStartupParams) {
        // Only TurboAppTabStartupParams pass this cast; any other TabStartupParams raises
        // ClassCastException before the checks run.
        TurboAppTabStartupParams turboParams = (TurboAppTabStartupParams) tabStartupParams;
        String turboAppId = turboParams.turboAppId;
        Uri targetUri = turboParams.targetUri;
        boolean featureEnabled = turboAppController.mTurboAppsFeatureEnabled;
        NavigationBarSystemState turboAppWrapper = null;
        // A wrapper is only built when turbo apps are enabled and the tab carries an app id.
        if (featureEnabled && !TextUtils.isEmpty(turboAppId)) {
            // targetUri must be non-null once both checks pass, since toString is called on it.
            String targetUrl = targetUri.toString();
            turboAppWrapper = new NavigationBarSystemState();
            turboAppWrapper.window = turboAppDependencies;
            turboAppWrapper.navBar = new DataCleaner$$ExternalSyntheticLambda0(turboAppWrapper, 10);
            // The wrapper's DeviceInfo stores the target URL in osVersion and the app id in
            // osApiVersion, screenWidth and screenHeight.
            DeviceInfo wrapperInfo = new DeviceInfo();
            wrapperInfo.osVersion = targetUrl;
            Collections.singleton(turboAppId);
            wrapperInfo.osApiVersion = turboAppId;
            wrapperInfo.screenWidth = turboAppId;
            wrapperInfo.screenHeight = turboAppId;
            turboAppWrapper.animator = wrapperInfo;
        }
        if (turboAppWrapper == null) {
            throw new TurboAppCreationFailure("Cannot create turbo app wrapper");
        }
        // Assigned only after a successful build, so a thrown failure leaves the previous wrapper
        // in place.
        wrapper = turboAppWrapper;
    }
}

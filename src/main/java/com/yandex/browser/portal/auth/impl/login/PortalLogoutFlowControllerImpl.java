/*
 * Ties a pending logout result to the activity's lifetime. The constructor builds an SVG helper
 * from the registrar factory, the lifecycle provider and the launcher registry, and subscribes
 * this object to activity destroy events. provideLazyPassportResultRegistrars hands out the
 * helper's registrar. onActivityDestroy reads the helper's stored callback, if there is one, and
 * resolves it.
 */
package com.yandex.browser.portal.auth.impl.login;

import com.caverock.androidsvg.SVG;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry;
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar;
import com.yandex.auth.browser.api.result.PassportLogoutSuccess;
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.Collections;
import java.util.List;

public final class PortalLogoutFlowControllerImpl implements LazyPassportResultLauncherDelegate, ActivityDestroy {

    public final PortalAuthenticationControllerInternal portalAuthenticationController;

    public final SVG activityStarter;

    public PortalLogoutFlowControllerImpl(LazyPassportResultRegistrarFactoryImpl registrarFactory,
                                          Yatagan$YazekaAppMainApplicationComponent$ProviderImpl browserLifecycleProvider,
                                          LazyPassportResultLauncherRegistry launcherRegistry,
                                          ActivityCallbackDispatcher activityCallbackDispatcher,
                                          PortalAuthenticationControllerInternal portalAuthenticationController) {
        this.portalAuthenticationController = portalAuthenticationController;
        // Without this subscription onActivityDestroy would never be called, and a stored callback
        // would stay unresolved after the activity ends.
        activityCallbackDispatcher.addListener(this);
        // Both interface methods read this one helper: idToElementMap holds the pending
        // CancelableCallback, and cssRules holds the registrar.
        this.activityStarter = new SVG(registrarFactory, browserLifecycleProvider, launcherRegistry);
    }

    @Override
    public void onActivityDestroy() {
        // A pending logout callback is completed as successful when the activity goes away.
        final CancelableCallback callback = (CancelableCallback) activityStarter.idToElementMap;
        if (callback != null) {
            callback.onResult(PassportLogoutSuccess.INSTANCE);
        }
        // The slot is cleared even when no callback was stored, so a second destroy finds null and
        // resolves nothing twice.
        activityStarter.idToElementMap = null;
    }

    @Override
    public List provideLazyPassportResultRegistrars() {
        // The list is immutable and holds exactly one entry; the cast throws ClassCastException if
        // cssRules holds any other type.
        return Collections.singletonList((LazyPassportResultRegistrar) activityStarter.cssRules);
    }
}

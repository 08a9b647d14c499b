/*
 * Holds what is needed to launch the passport login activity and collect its result: a launcher
 * registry, a lazily supplied URL handler and a list of result handlers that the login flow
 * controller fills. The constructor builds one registrar from the factory with a callback that
 * captures the activity provider and this launcher, and the delegate method exposes that registrar
 * as its only entry.
 */
package com.yandex.browser.portal.auth.impl.login;

import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry;
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar;
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl;
import com.yandex.browser.newfavorites.WebViewLambda4;
import com.yandex.yatagan.Lazy;

import java.util.Collections;
import java.util.List;

import org.chromium.base.ObserverList;

public final class PortalAuthLauncher implements LazyPassportResultLauncherDelegate {
    public final LazyPassportResultLauncherRegistry launchersProvider;
    public final Lazy openUrlHandler;
    /**
     * The launcher only creates this list; PortalLoginFlowControllerImpl adds its result handler
     * here before each passport launch and after restoring a process.
     */
    public final ObserverList handlers;

    public final LazyPassportResultRegistrar passportResultRegistrar;

    public PortalAuthLauncher(
            LazyPassportResultRegistrarFactoryImpl passportResultRegistrarFactory,
            Lazy activityProvider,
            LazyPassportResultLauncherRegistry launchersProvider,
            Lazy openUrlHandler) {
        super();
        this.launchersProvider = launchersProvider;
        this.openUrlHandler = openUrlHandler;

        handlers = new ObserverList();
        // Built once per instance, so every call to provideLazyPassportResultRegistrars returns
        // this same registrar.
        passportResultRegistrar = passportResultRegistrarFactory.createLazyPassportResultRegistrar(
                new WebViewLambda4(19, activityProvider, this));
    }

    @Override
    public final List provideLazyPassportResultRegistrars() {
        // Collections.singletonList gives an immutable list with exactly one element.
        return Collections.singletonList(passportResultRegistrar);
    }
}

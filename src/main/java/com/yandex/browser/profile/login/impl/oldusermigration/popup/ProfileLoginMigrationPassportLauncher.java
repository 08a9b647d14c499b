/*
 * Connects the profile-login migration popup to Passport. It builds one lazy result registrar when
 * constructed and hands that registrar to whoever collects registrars. It also forwards Passport
 * account observers to a shared observable delegate. The passport facade and launcher registry are
 * only stored here.
 */
package com.yandex.browser.profile.login.impl.oldusermigration.popup;

import com.yandex.auth.browser.api.java.PassportApiFacadeJava;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry;
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar;
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl;
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.lib.sync.onboarding.PassportAccountObserver;
import com.yandex.browser.pdf.ui.PdfViewerFragmentDispatch;

import java.util.Collections;
import java.util.List;

public final class ProfileLoginMigrationPassportLauncher implements LazyPassportResultLauncherDelegate, Observable {

    public final PassportApiFacadeJava passport;
    public final LazyPassportResultLauncherRegistry launchersProvider;
    public final ObservableDelegate observableDelegate;
    public final LazyPassportResultRegistrar passportLauncherRegistrar;

    public ProfileLoginMigrationPassportLauncher(LazyPassportResultRegistrarFactoryImpl lazyPassportResultRegistrarFactory, PassportApiFacadeJavaImpl passport, LazyPassportResultLauncherRegistry launchersProvider, ObservableDelegate observableDelegate) {
        this.passport = passport;
        this.launchersProvider = launchersProvider;
        this.observableDelegate = observableDelegate;

        // The registrar is created once, with a callback object that wraps this launcher, so every
        // later call to provideLazyPassportResultRegistrars returns this same instance.
        this.passportLauncherRegistrar =
                lazyPassportResultRegistrarFactory.createLazyPassportResultRegistrar(
                        new PdfViewerFragmentDispatch(this, 21));
    }

    /**
     * Casts to PassportAccountObserver before delegating, so passing any other observer type
     * throws ClassCastException. A null passes the cast and reaches the delegate as is.
     */
    @Override
    public final void addObserver(Object obj) {
        observableDelegate.addObserver((PassportAccountObserver) obj);
    }

    @Override
    public final List provideLazyPassportResultRegistrars() {
        // Collections.singletonList gives an immutable one-element list, so callers cannot add or
        // remove registrars through it.
        return Collections.singletonList(this.passportLauncherRegistrar);
    }

    @Override
    public final void removeObserver(Object obj) {
        observableDelegate.removeObserver((PassportAccountObserver) obj);
    }
}

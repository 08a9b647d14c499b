/*
 * Implements DivComponent by storing the activity, action handler, logger and downloader it is
 * given. Its constructor builds two memoized providers, one from the theme provider and one from
 * the module. Each getDivContextFactory call hands all of these to a new DivContextFactoryImpl.
 * The palette provider is passed on as a Lazy, so its value is only obtained when the factory
 * first needs it. Because the providers are created once per component, every factory from the
 * same component shares their instances.
 */
package com.yandex.smartcam.div;

import android.app.Activity;

import com.yandex.android.geo.CityRequestRunner;
import com.yandex.div.core.Div2Logger;
import com.yandex.div.core.DivActionHandler;
import com.yandex.div.core.downloader.DivDownloader;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.xplat.xflags.FlagsLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class DaggerDivComponent$DivComponentImpl implements DivComponent {

    public final Activity activity;
    public final DivActionHandler divActionHandler;
    public final Div2Logger divLogger;
    public final DivDownloader divDownloader;
    public final Provider divPaletteProvider;
    public final Provider divImageLoaderProvider;

    public DaggerDivComponent$DivComponentImpl(CityRequestRunner divModule, Activity activity, DivActionHandler divActionHandler, ThemeProvider themeProvider, Div2Logger div2Logger, FlagsLogger divDownloader) {
        this.activity = activity;
        this.divActionHandler = divActionHandler;
        this.divLogger = div2Logger;
        this.divDownloader = divDownloader;

        // Wraps the theme provider as an instance factory so it can be fed to the generated
        // factory as a provider dependency.
        InstanceFactory themeInstance = (InstanceFactory) InstanceFactory.create(themeProvider);

        // DoubleCheck.provider makes the wrapped factory run at most once; later get calls return
        // the same instance.
        divPaletteProvider = DoubleCheck.provider(new UiModule_ProvideActivityFactory(themeInstance, 24));
        divImageLoaderProvider = DoubleCheck.provider(new SyncedCardManager_Factory(new SyncedCardManager_Factory(divModule, 19), 18));
    }


    @Override
    public DivContextFactoryImpl getDivContextFactory() {
        // DoubleCheck.lazy defers reading the palette provider until the factory calls get, and
        // then keeps that value.
        return new DivContextFactoryImpl(this.activity, this.divImageLoaderProvider, this.divActionHandler, DoubleCheck.lazy(this.divPaletteProvider), this.divLogger, this.divDownloader);
    }
}

/*
 * Supplies many unrelated objects for dependency injection from one class: each instance is fixed
 * to one numeric binding id and one upstream provider when it is constructed, and get() switches
 * on that id to decide what to return. Most branches read the provider once and pass the result to
 * a constructor or a helper. Some branches only cast the provided object and return it, exposing
 * it under another type. Instances share no state, but the provider must yield the type that the
 * chosen branch casts to, or get() throws ClassCastException.
 */
package com.yandex.iot.url.config;

import android.app.Activity;
import android.content.Context;

import coil.util.DrawableUtilsApp;

import com.airbnb.lottie.L;
import com.yandex.browser.iot.IotSdkWebCookieManager;
import com.yandex.browser.iot.ui.IotExternalUrlHandler;
import com.yandex.iot.assets.DeferredAsset;
import com.yandex.iot.assets.StringAssetReader;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.iot.interfaces.url.EmptyUrlsProvider;
import com.yandex.iot.js.JsSerializers;
import com.yandex.iot.navigation.domain.Router;
import com.yandex.iot.splash.di.SplashScreenStateCast;
import com.yandex.iot.storage.domain.RelevantToggles;
import com.yandex.iot.storage.domain.config.ConfigRepository;
import com.yandex.iot.storage.domain.config.ConfigRepositoryPreloadService;
import com.yandex.iot.storage.domain.config.ConfigStorage;
import com.yandex.iot.ui.domain.UiInitService;
import com.yandex.iot.ui.presentation.InnerIotFragmentUi;
import com.yandex.iot.web.di.RefreshRequestConsumer;
import com.yandex.iot.web.domain.cookie.CookieManager;
import com.yandex.iot.web.domain.link.BrowserLinkHandler;
import com.yandex.iot.web.domain.link.IotLinkHandler;
import com.yandex.iot.web.domain.link.ViewportLinkHandler;
import com.yandex.iot.web.domain.link.YellowskinLinkHandler;
import com.yandex.iot.web.domain.url.ExternalBrowserController;
import com.yandex.iot.web.domain.url.WebSheetController;
import com.yandex.iot.web.presentation.UserAgentBuilder;
import com.yandex.morda.div2.Div2CardSpec;
import com.yandex.onboarding.PopupProviderLambda2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.StateFlow;

import org.zaldaren.compound.CompoundStore;
import org.zaldaren.compound.MviStore;

public final class UrlConfig_Factory implements Factory {
    // Selects which binding this shared factory provides.
    public final int $r8$classId;
    public final Provider urlsProvider;

    /**
     * The id should match a branch in get(): any value outside 0 to 28, negative ones included,
     * reaches the default branch and builds JsSerializers from a Context.
     */
    public UrlConfig_Factory(Provider provider, int i) {
        this.$r8$classId = i;
        this.urlsProvider = provider;
    }

    public UrlConfig_Factory(Object obj, Provider provider, int i) {
        this.$r8$classId = i;
        this.urlsProvider = provider;
    }

    /**
     * Nothing is cached here: the constructor branches return a new object on every call, and
     * every call reads urlsProvider exactly once.
     */
    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                // Only the urls provider is injected; a fresh FlavorConfig is built on every call.
                return new UrlConfig(new FlavorConfig(), (EmptyUrlsProvider) this.urlsProvider.get());
            case 1:
                // The store goes to the helper with the shared SplashScreenStateCast instance;
                // cases 18 and 20 take the same route but pass a new PopupProviderLambda2 each
                // time.
                return L.createOutputSourceStateful((MviStore) this.urlsProvider.get(), SplashScreenStateCast.INSTANCE);
            case 2:
                return new RelevantToggles((ConfigRepository) this.urlsProvider.get());
            case 3:
                return new ConfigRepositoryPreloadService((ConfigRepository) this.urlsProvider.get());
            case 4:
                return new ConfigStorage((Context) this.urlsProvider.get());
            case 5:
                return new UiInitService((CompoundStore) this.urlsProvider.get());
            case 6:
                // The Activity serves as the Context for the layout, and the 0 is passed on to
                // LayoutUi unchanged.
                Activity activity = (Activity) this.urlsProvider.get();
                return new InnerIotFragmentUi(activity, 0);
            case 7:
                // Cases 7, 8 and 16 differ only in the number given to PopupProviderLambda2, which
                // is passed on as it stands.
                return DrawableUtilsApp.createConsumer((MviStore) this.urlsProvider.get(), new PopupProviderLambda2(4));
            case 8:
                return DrawableUtilsApp.createConsumer((MviStore) this.urlsProvider.get(), new PopupProviderLambda2(5));
            case 9:
                // Cases 9 to 12, 15 and 19 create nothing: they return the provided object itself,
                // so the cast only checks its type.
                return (BrowserLinkHandler) this.urlsProvider.get();
            case 10:
                return (IotLinkHandler) this.urlsProvider.get();
            case 11:
                return (ViewportLinkHandler) this.urlsProvider.get();
            case 12:
                return (YellowskinLinkHandler) this.urlsProvider.get();
            case 13:
                // Both asset cases wrap the same kind of reader and differ only in the script file
                // name passed with it, api.js here and saft.js below.
                return new DeferredAsset((StringAssetReader) this.urlsProvider.get(), "api.js");
            case 14:
                return new DeferredAsset((StringAssetReader) this.urlsProvider.get(), "saft.js");
            case 15:
                return (StateFlow) this.urlsProvider.get();
            case 16:
                return DrawableUtilsApp.createConsumer((MviStore) this.urlsProvider.get(), new PopupProviderLambda2(9));
            case 17:
                // Unlike cases 7, 8 and 16, which pass a new PopupProviderLambda2 on each call,
                // this passes the single RefreshRequestConsumer.INSTANCE.
                return DrawableUtilsApp.createConsumer((MviStore) this.urlsProvider.get(), RefreshRequestConsumer.INSTANCE);
            case 18:
                return L.createOutputSourceStateful((MviStore) this.urlsProvider.get(), new PopupProviderLambda2(10));
            case 19:
                return (StateFlow) this.urlsProvider.get();
            case 20:
                return L.createOutputSourceStateful((MviStore) this.urlsProvider.get(), new PopupProviderLambda2(7));
            case 21:
                return new Div2CardSpec((UrlConfig) this.urlsProvider.get(), 27);
            case 22:
                return new CookieManager((IotSdkWebCookieManager) this.urlsProvider.get());
            case 23:
                // The three link handlers in cases 23 to 25 are each built from the same kind of
                // IotExternalUrlHandler; cases 9 to 12 hand such handlers back unchanged.
                return new BrowserLinkHandler((IotExternalUrlHandler) this.urlsProvider.get());
            case 24:
                return new ViewportLinkHandler((IotExternalUrlHandler) this.urlsProvider.get());
            case 25:
                return new YellowskinLinkHandler((IotExternalUrlHandler) this.urlsProvider.get());
            case 26:
                return new ExternalBrowserController((Activity) this.urlsProvider.get());
            case 27:
                return new WebSheetController((Router) this.urlsProvider.get());
            case 28:
                return new UserAgentBuilder((StateFlow) this.urlsProvider.get());
            // Reached by id 29 and by any other id without a case, so it must be the only branch
            // that needs a Context to build JsSerializers.
            default:
                return new JsSerializers((Context) this.urlsProvider.get());
        }
    }
}

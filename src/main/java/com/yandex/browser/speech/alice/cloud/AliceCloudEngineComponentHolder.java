/*
 * Builds the engine component once, in the constructor, from the app-wide library instance and the
 * host-side collaborators passed in, and keeps it in a final field for other classes to read.
 * Optional inputs are unwrapped to values that may be null and then wrapped in NullableProvider
 * instances. This way the component receives a provider even when a feature is absent. A theme
 * controller backed by DarkTheme is created here and passed in the same way.
 */
package com.yandex.browser.speech.alice.cloud;

import android.app.Application;

import com.yandex.alice.AliceActivityResultLauncher;
import com.yandex.alice.AliceFeatureCore;
import com.yandex.alice.AliceHost;
import com.yandex.alice.AlicePermissionManager;
import com.yandex.alice.DialogId;
import com.yandex.alice.cloud.player.AliceCloudPlayerControllerFactory;
import com.yandex.alice.dagger.NullableProvider;
import com.yandex.alice.engine.base.ExternalRestrictionsManager;
import com.yandex.alice.model.Div2Content;
import com.yandex.alice.music.StubMusicController;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.speech.alice.cloud.second.AliceCloud2DirectivesHandler;
import com.yandex.browser.standalonecloud.OverrideSendAlarmDirectiveAfterResumeImpl;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.alice.AliceCloudGeolocationProvider;
import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl;

public final class AliceCloudEngineComponentHolder {
    public final Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl component;

    public AliceCloudEngineComponentHolder(Application application, AliceCloudUriHandlerWrapper aliceUriHandler, AliceCloud2DirectivesHandler directivesHandler, Optional playerControllerFactory, AlicePermissionManager permissionManager, ExternalRestrictionsManager excludedVinsDirectives, AliceActivityResultLauncher resultLauncher, DarkTheme darkTheme, Div2Content div2Content, AliceHost dialogIdProvider, CommonInitPreferences commonInitPreferences, Optional overrideSendAlarmDirectiveAfterResume, AliceCloudGeolocationProvider geolocationProvider) {
        AliceLib aliceLib = AliceLib.getInstance(application);
        Object aliceAuthTokenProvider = aliceLib.mConfiguration.mAuthTokenProvider;
        // The dialog id comes from the passed host and is wrapped in a new AliceHost below, so the
        // component gets its own host object carrying the same id.
        DialogId dialogId = (DialogId) dialogIdProvider.mAliceDependencies;
        AliceCloudEngineComponentHolder$component$1 themeController = new AliceCloudEngineComponentHolder$component$1(darkTheme);
        Object value = playerControllerFactory.value;
        // Stays null when no player controller factory is present, and the provider built from it
        // then carries null.
        StubMusicController musicController = null;
        if (value != null) {
            musicController = ((AliceCloudPlayerControllerFactory) value).musicController;
        }
        // Null when the optional is empty; casting null succeeds, so an empty optional reaches the
        // provider as null.
        OverrideSendAlarmDirectiveAfterResumeImpl overrideSendAlarmDirectiveAfterResumeImpl = (OverrideSendAlarmDirectiveAfterResumeImpl) overrideSendAlarmDirectiveAfterResume.value;
        Yatagan$AliceApplicationComponent component = aliceLib.getApplicationComponent();
        AliceFeatureCore featureCore = new AliceFeatureCore();
        AliceHost aliceHost = new AliceHost(dialogId);
        NullableProvider nullableProvider = new NullableProvider(musicController);
        NullableProvider nullableProvider2 = new NullableProvider(directivesHandler);
        NullableProvider nullableProvider3 = new NullableProvider(themeController);
        NullableProvider nullableProvider4 = new NullableProvider(overrideSendAlarmDirectiveAfterResumeImpl);
        // The four NullableProvider arguments share one type, so swapping any two still compiles
        // but hands the component the wrong object. The directives handler goes after the
        // permission manager, music after the URI handler, and theme then alarm override after the
        // literal 3.
        this.component = new Yatagan$AliceApplicationComponent$AliceEngineWrappingComponentImpl$AliceEngineComponentImplImpl(component, aliceHost, excludedVinsDirectives, permissionManager, nullableProvider2, aliceUriHandler, nullableProvider, featureCore, commonInitPreferences, resultLauncher, div2Content, 3, nullableProvider3, nullableProvider4, geolocationProvider);
    }
}

/*
 * Groups nine values in public final fields set once by the constructor: a provider for a network
 * card-loading factory, a token setter, a push sync provider, a datasync provider, a drawer
 * personal-info delegate, an external card wrapper storage, a data-controller modifier and two
 * boolean flags. Nothing here reads or changes them after construction.
 */
package ru.yandex.searchplugin.morda.config;

import com.yandex.browser.portal.auth.PortalAmTokenSetterForNative$$ExternalSyntheticLambda0;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import javax.inject.Provider;

import ru.yandex.searchplugin.ApplicationModule$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.MainActivityProvider;
import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataControllerModifier;

public final class MordaExtendedConfig {

    public final ApplicationModule$$ExternalSyntheticLambda0 mDrawerPersonalInfoDelegate;
    public final Yatagan$FeedSdkComponent$DoubleCheck mExternalCardWrapperStorage;
    public final MordaDataControllerModifier mMordaDataControllerModifier;
    public final PortalAmTokenSetterForNative$$ExternalSyntheticLambda0 mAuthTokenUpdater;
    public final MordaConfigModule$$ExternalSyntheticLambda3 mPushSyncProvider;
    public final MainActivityProvider mDatasyncProvider;
    public final boolean mAutoUpdateDisabled;
    public final boolean mSkipCleanupByTtv;
    /**
     * This is a raw javax.inject Provider, so what it supplies comes back as Object and needs a
     * cast wherever it is used.
     */
    public final Provider mTaskLoadCardsFromNetworkFactory;

    public MordaExtendedConfig(
            final Provider loadFromNetworkFactoryProvider,
            final PortalAmTokenSetterForNative$$ExternalSyntheticLambda0 tokenSetter,
            final MordaConfigModule$$ExternalSyntheticLambda3 pushSyncProvider,
            final MainActivityProvider mainActivityPlaceholderDatasyncProvider,
            final ApplicationModule$$ExternalSyntheticLambda0 delegate,
            final Yatagan$FeedSdkComponent$DoubleCheck externalStorage,
            final MordaDataControllerModifier mordaDataControllerModifier,
            final boolean autoUpdateDisabled,
            final boolean skipCleanupByTtv
    ) {
        // The parameter order differs from the field order. The two booleans are easy to swap at
        // call sites, because autoUpdateDisabled comes before skipCleanupByTtv and the compiler
        // cannot catch a mix-up.
        mTaskLoadCardsFromNetworkFactory = loadFromNetworkFactoryProvider;
        mAuthTokenUpdater = tokenSetter;
        mPushSyncProvider = pushSyncProvider;
        mDatasyncProvider = mainActivityPlaceholderDatasyncProvider;
        mDrawerPersonalInfoDelegate = delegate;
        mExternalCardWrapperStorage = externalStorage;
        mMordaDataControllerModifier = mordaDataControllerModifier;
        mAutoUpdateDisabled = autoUpdateDisabled;
        mSkipCleanupByTtv = skipCleanupByTtv;
    }
}

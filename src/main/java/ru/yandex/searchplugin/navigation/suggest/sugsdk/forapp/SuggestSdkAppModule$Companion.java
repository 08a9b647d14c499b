/*
 * Builds the app's suggest provider from a SuggestConfiguration. The configuration's source
 * builder is a history migration builder cached in the component holder. Its allowed TLDs are
 * every country TLD plus the fallback, and its default TLD is "ru". When the backend-TLD feature
 * is enabled, the active search TLD is taken from the startup country provider before the provider
 * is created.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.forapp;

import android.app.Application;

import com.yandex.browser.base.utils.YandexTldUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.suggest.SsdkAppIdsProvider;
import com.yandex.suggest.SuggestConfiguration;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestSdk;
import com.yandex.suggest.history.repository.HistoryRepository;
import com.yandex.suggest.history.source.MigrationSourceBuilder;
import com.yandex.suggest.history.storage.StorageProvider;
import com.yandex.suggest.history.storage.StorageProviderImpl;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import kotlin.collections.SetsKt;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestSdkClient;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class SuggestSdkAppModule$Companion {

    public static SuggestProvider provideAppSuggestProvider(Application application, SsdkAppIdsProvider appIdsProvider, SdkComponentHolder2 componentHolder, StartupManagerImpl startupManager) {
        String defaultSuggestsUrl = SuggestSdkClient.DEFAULT_SUGGESTS_URL;
        Config.isSearchApp();
        SuggestConfiguration.Builder mangerBuilder = new SuggestConfiguration.Builder();
        // The migration source builder is created once and cached in the holder.
        if ((MigrationSourceBuilder) componentHolder.quaternary == null) {
            MigrationSourceBuilder migrationSourceBuilder = new MigrationSourceBuilder();
            migrationSourceBuilder.mMigrationMetaStorage = ((StorageProviderImpl) (StorageProvider) componentHolder.primary).mFileHistoryStorage;
            migrationSourceBuilder.mHistoryRepository = (HistoryRepository) componentHolder.secondary;
            migrationSourceBuilder.mMigrationStrategyProvider = new BottomMenuBookPlayerViewHolderSyntheticLambda0(componentHolder, 24);
            componentHolder.quaternary = migrationSourceBuilder;
        }
        mangerBuilder.mSuggestsSourceBuilder = (MigrationSourceBuilder) componentHolder.quaternary;
        Collection<String> values = ((Map<?, String>) YandexTldUtils.tldConfig.countryTlds).values();
        // The set drops TLDs shared by several countries. Adding the fallback leaves the set
        // unchanged if it is already a country TLD: values ru, by, ru with fallback by give {ru,
        // by}.
        HashSet<String> hashSet = new HashSet<>(values);
        mangerBuilder.mAllowedTlds = SetsKt.plus(hashSet, YandexTldUtils.tldConfig.fallbackTld);
        mangerBuilder.mDefaultTld = "ru";
        mangerBuilder.mFallbackTld = YandexTldUtils.tldConfig.fallbackTld;
        mangerBuilder.mAppIdsProvider = appIdsProvider;
        mangerBuilder.setSuggestUrlDecorator(null);
        SuggestConfiguration config = mangerBuilder.build();
        // The TLD is set on the built configuration before createProvider, so the provider starts
        // with it.
        if (Features.SSDK_BACKEND_TLD.isEnabled()) {
            config.UrlProvider.setActiveSearchTld(startupManager.mCountryProvider.getCountryTld());
        }
        return SuggestSdk.createProvider(config);
    }
}

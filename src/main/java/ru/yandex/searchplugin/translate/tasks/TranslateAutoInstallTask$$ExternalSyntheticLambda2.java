/*
 * Lazy factory for TranslateAutoInstallTask that builds one of two objects depending on
 * switching_field. Value 0 gives a TranslateComponentInitializerLogger over a UnifiedLogger
 * carrying a search-app user agent. Every other value gives a TranslateOfflineProviderImpl backed
 * by a file repository in a cache directory. Both branches read the task's activity and its
 * component dependencies provider, so those must be set before invoke runs. Each call builds fresh
 * objects, and the task wraps each instance in a Kotlin Lazy, so normally each branch runs once
 * per task.
 */
package ru.yandex.searchplugin.translate.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import coil.disk.DiskLruCache$Editor;

import com.yandex.android.websearch.SearchappUserAgentProvider;
import com.yandex.browser.config.FeatureOverrideStorage;
import com.yandex.smartcamera.docscanner.di.DocScannerOfflineModuleFilterPredicate;
import com.yandex.smartcamera.docscanner.impl.DocScannerFileDownloadTaskFactory;
import com.yandex.smartcamera.docscanner.offline.FileUnpackerProviderImpl;

import jason.statham.tools.JasonNodeFormatterKt;

import java.io.File;

import kotlin.jvm.functions.Function0;

import ru.yandex.mt.file_repository.FileRepositoryImpl;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.translate.config.TranslateConfigManagerImpl;
import ru.yandex.mt.translate.offline.TranslateNativeFileUnpacker;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl;
import ru.yandex.searchplugin.translate.TranslateUtils;
import ru.yandex.searchplugin.translate.dagger.TranslateModule;
import ru.yandex.searchplugin.translate.dagger.FileRepositoryAvailableBytesProvider;
import ru.yandex.searchplugin.translate.loggers.TranslateComponentInitializerLogger;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerFactory;
import ru.yandex.searchplugin.translate.network.TranslateNetworkRequestFactory;
import ru.yandex.searchplugin.translate.offline.TranslateFileComponentMetaRepository;
import ru.yandex.searchplugin.translate.searchapp.SearchAppTranslateComponentDependencies;

public final class TranslateAutoInstallTask$$ExternalSyntheticLambda2 implements Function0 {
    /**
     * Chooses the branch in invoke; the task passes 0 for its logger and 1 for its offline
     * provider.
     */
    public final int switching_field;
    public final TranslateAutoInstallTask task;

    public TranslateAutoInstallTask$$ExternalSyntheticLambda2(TranslateAutoInstallTask task, int switchingField) {
        this.switching_field = switchingField;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        final int i = this.switching_field;

        final TranslateAutoInstallTask task = this.task;

        switch (i) {
            case 0: {
                final FragmentActivity activity = task.activity;
                final SearchAppTranslateComponentDependencies componentDependencies = (SearchAppTranslateComponentDependencies) task.componentDependenciesLazy.get();
                // Throws NullPointerException if the provider returned null, before any user agent
                // work starts.
                componentDependencies.getClass();

                final SearchappUserAgentProvider userAgentProvider = (SearchappUserAgentProvider) componentDependencies.userAgentProvider.get();
                final String baseUserAgent = userAgentProvider.getBaseUserAgent();
                final DiskLruCache$Editor userAgentBridge = userAgentProvider.mUserAgentBridge;

                // The version is read from the bridge's this$0 field and must be a String, or the
                // cast fails.
                final String versionName = (String) userAgentBridge.this$0;

                final StringBuilder sb = new StringBuilder("YandexSearchBrowser");

                sb.append("/");
                sb.append(versionName);

                final String browserToken = sb.toString();

                // The template is the base agent, a space and the browser token, followed by the
                // bridge's written string with no separator. For example, base "Agent/1.0",
                // version "3.5" and written " X" give "Agent/1.0 YandexSearchBrowser/3.5 X".
                final String userAgentTemplate =
                                baseUserAgent
                                + " "
                                + browserToken
                                + ((String) userAgentBridge.written);

                final UnifiedLogger logger =
                        UnifiedLoggerFactory.create(activity, JasonNodeFormatterKt.generate(), userAgentTemplate, null);
                final TranslateComponentInitializerLogger componentInitializerLogger =
                        new TranslateComponentInitializerLogger(logger);
                return componentInitializerLogger;
            }
            // Any value other than 0 lands here, so an unexpected switching_field still builds an
            // offline provider rather than failing.
            default: {
                final Context context = task.activity;
                final SearchAppTranslateComponentDependencies componentDependencies = (SearchAppTranslateComponentDependencies) task.componentDependenciesLazy.get();
                componentDependencies.getClass();
                // The application context, not the activity, is used for cache directories and
                // preferences.
                Context context2 = context.getApplicationContext();

                final String[] permissions = TranslateUtils.PERMISSIONS_MICROPHONE;
                File cacheDir = null;

                // The external cache dir is preferred. A RuntimeException while querying it, or a
                // null result such as when shared storage is unavailable, falls back to the
                // internal cache dir.
                try {
                    cacheDir = context2.getExternalCacheDir();
                } catch (RuntimeException runtimeException) {}

                if (cacheDir == null) {
                    cacheDir = context2.getCacheDir();
                }

                final TranslateNativeFileUnpacker fileUnpacker = new TranslateNativeFileUnpacker(0);
                final FileUnpackerProviderImpl fileUnpackerProvider = new FileUnpackerProviderImpl(fileUnpacker, 1);
                // One request factory instance is shared by the download task factory and by the
                // config manager built below.
                final TranslateNetworkRequestFactory networkRequestFactory = new TranslateNetworkRequestFactory();
                // The repository is rooted at the absolute path of the cache dir chosen above.
                final FileRepositoryImpl fileRepository =
                                new FileRepositoryImpl(
                                        cacheDir.getAbsolutePath(),
                                        fileUnpackerProvider,
                                        new DocScannerFileDownloadTaskFactory(networkRequestFactory, 1),
                                        new TranslateFileComponentMetaRepository(),
                                        FileRepositoryAvailableBytesProvider.INSTANCE);

                if (context2 == null) {
                    context2 = context.getApplicationContext();
                }

                final Context applicationContext = context2;
                final SharedPreferences sharedPreferences =
                                TranslateModule.provideSharedPreferences(
                                        applicationContext != null ? applicationContext : context.getApplicationContext());
                // Feature overrides wrap the translate shared preferences and go, together with
                // the same request factory, into the config manager.
                final FeatureOverrideStorage featureOverrideStorage = new FeatureOverrideStorage(sharedPreferences);
                final TranslateConfigManagerImpl translateConfigManager =
                        TranslateModule.provideTranslateConfigManager(
                                applicationContext, featureOverrideStorage, networkRequestFactory);
                final DocScannerOfflineModuleFilterPredicate providerExceptionHandler =
                        new DocScannerOfflineModuleFilterPredicate();
                // The provider gets the activity itself as its context, while the pieces above
                // were built from the application context.
                final TranslateOfflineProviderImpl offlineProvider =
                        new TranslateOfflineProviderImpl(
                                context,
                                translateConfigManager,
                                fileRepository,
                                providerExceptionHandler);
                return offlineProvider;
            }
        }
    }
}

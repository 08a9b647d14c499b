/*
 * Turns a SuggestConfiguration into a suggest provider and holds the default endpoint URIs.
 * createProvider copies the configuration's collaborators into a
 * SuggestProviderInternal.Parameters and wraps them in a SuggestProviderImpl. Depending on the
 * configuration's WarmUpType, it then starts a synchronous or asynchronous warm-up before handing
 * the provider back.
 */
package com.yandex.suggest;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

public abstract class SuggestSdk {

    /**
     * Default endpoint URIs for suggest, history and redirect requests, parsed once when the class
     * is loaded.
     */
    public static final Uri DEFAULT_SUGGEST_URL = Uri.parse("https://yandex._tld_/suggest/suggest-endings");
    public static final Uri DEFAULT_ADD_HISTORY_URL = Uri.parse("https://yandex._tld_/search/suggest-history");
    public static final Uri DEFAULT_ADD_HISTORY_BUNDLE_URL = Uri.parse("https://yandex._tld_/suggest/export-user-history");
    public static final Uri DEFAULT_DELETE_HISTORY_URL = Uri.parse("https://yandex._tld_/suggest/suggest-delete-text");
    public static final Uri DEFAULT_DELETE_ALL_HISTORY_URL = Uri.parse("https://yandex._tld_/suggest/suggest-clear-history");
    public static final Uri DEFAULT_IMPORT_HISTORY_URL = Uri.parse("https://yandex._tld_/suggest/import-user-history");
    public static final Uri DEFAULT_SUGGEST_REDIR_URL = Uri.parse("https://yandex._tld_/clck/jclck");

    static {
        // The latch is created and not kept anywhere.
        new CountDownLatch(1);
    }

    @NonNull
    public static SuggestProvider createProvider(@NonNull final SuggestConfiguration configuration) {
        // Arguments follow the Parameters constructor's positional order, and each is read
        // straight from the configuration without null checks.
        final SuggestProvider provider = new SuggestProviderImpl(
                new SuggestProviderInternal.Parameters(
                        configuration.RequestExecutorFactory,
                        configuration.UrlProvider,
                        configuration.JsonAdapterFactory,
                        configuration.StatisticsSenderFactory,
                        configuration.Srv,
                        configuration.AppIdsProvider,
                        configuration.IdGenerator,
                        configuration.SuggestEventReporter,
                        configuration.suggestFontProvider,
                        configuration.SourceInteractorFactory,
                        configuration.ExecutorProvider,
                        configuration.SuggestUrlDecorator,
                        configuration.UrlConverter,
                        configuration.DefaultSuggestProvider,
                        configuration.NonNullExperimentProvider,
                        configuration.ShowCounterManagerFactory,
                        configuration.UserAgentProvider,
                        configuration.ClipboardDataManager,
                        configuration.VerticalConfigProvider
                )
        );

        // WarmUpType 1 calls doWarmUpSync and 2 calls doWarmUpAsync before returning; any other
        // value skips warm-up. The cast cannot fail because provider was just created as a
        // SuggestProviderImpl.
        switch (configuration.WarmUpType) {
            case 1:
                ((SuggestProviderImpl) provider).doWarmUpSync();
                break;
            case 2:
                ((SuggestProviderImpl) provider).doWarmUpAsync();
                break;
            default:
                break;
        }

        return provider;
    }
}

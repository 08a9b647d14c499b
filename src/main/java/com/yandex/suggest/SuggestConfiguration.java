/*
 * Assembles the collaborators the suggest SDK needs into one bundle: factories for network
 * requests, JSON parsing and statistics, URI and experiment providers, decorators, clipboard
 * handling and per-vertical source builders. Callers fill the public fields of the nested Builder
 * and call build(). build() replaces each null field with a default and derives the UriProvider,
 * the narrowed experiment provider and the vertical config map. It then passes the results to the
 * SuggestConfiguration constructor, which only copies them into public final fields. build()
 * writes most defaults back into the Builder's fields, so a second call reuses them instead of
 * creating new ones.
 */
package com.yandex.suggest;

import android.net.Uri;

import com.yandex.browser.autocomplete.source.browser.SsdkSuggestFactory;
import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.RequestExecutorFactory;
import com.yandex.suggest.analitics.NoJsonStatEventReporter;
import com.yandex.suggest.analitics.SuggestEventReporter;
import com.yandex.suggest.clipboard.ClipboardDataManager;
import com.yandex.suggest.clipboard.ClipboardShowCounterManagerFactory;
import com.yandex.suggest.composite.AsyncSuggestsSourceInteractorFactory;
import com.yandex.suggest.composite.OnlineSuggestsSourceBuilder;
import com.yandex.suggest.composite.SuggestsSourceBuilder;
import com.yandex.suggest.composite.SuggestsSourceInteractorFactory;
import com.yandex.suggest.composite.SyncSuggestsSourceInteractorFactory;
import com.yandex.suggest.composite.async.AsyncSourceBuilderWrapper;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.decorator.NoSaveHistorySuggestDecorator;
import com.yandex.suggest.decorator.NormalizeSuggestDecorator;
import com.yandex.suggest.decorator.RefererSuggestDecorator;
import com.yandex.suggest.decorator.SessionIdSuggestDecorator;
import com.yandex.suggest.decorator.SuggestDecorator;
import com.yandex.suggest.decorator.SuggestDecoratorBuilder;
import com.yandex.suggest.experiments.ExperimentProvider;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.helpers.IdGenerator;
import com.yandex.suggest.helpers.RandomGenerator;
import com.yandex.suggest.helpers.SimpleRefererProvider;
import com.yandex.suggest.json.SuggestResponseAdapterFactory;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.network.SSDKHttpRequestExecutorFactory;
import com.yandex.suggest.network.UriProvider;
import com.yandex.suggest.statistics.ClckSuggestSessionStatisticsSenderFactory;
import com.yandex.suggest.statistics.SessionStatisticsSenderFactory;
import com.yandex.suggest.utils.NamedThreadFactory;
import com.yandex.suggest.vertical.VerticalConfig;
import com.yandex.suggest.vertical.VerticalConfigProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the resolved settings as public final fields that consumers read directly; there are no
 * getters, and each field is assigned exactly once in the constructor.
 */
public class SuggestConfiguration {

    public final RequestExecutorFactory RequestExecutorFactory;
    public final SessionStatisticsSenderFactory StatisticsSenderFactory;

    public final UriProvider UrlProvider;

    public final JsonAdapterFactory JsonAdapterFactory;

    public final String Srv;

    public final IdGenerator IdGenerator;
    public final SuggestEventReporter SuggestEventReporter;

    public final SuggestFontProvider suggestFontProvider;

    public final AppIdsProvider AppIdsProvider;
    /**
     * Passed through unchanged from the Builder, where it stays 0 unless a caller sets it, because
     * build() never assigns it.
     */
    public final int WarmUpType;

    public final SuggestsSourceInteractorFactory SourceInteractorFactory;
    public final ExecutorProvider ExecutorProvider;
    public final SuggestUrlDecorator SuggestUrlDecorator;
    public final UrlConverter UrlConverter;
    public final DefaultSuggestProvider DefaultSuggestProvider;
    public final ExperimentProvider.NonNullExperimentProvider NonNullExperimentProvider;
    public final CompositeShowCounterManagerFactory ShowCounterManagerFactory;
    public final UserAgentProvider UserAgentProvider;
    public final ClipboardDataManager ClipboardDataManager;
    public final VerticalConfigProvider VerticalConfigProvider;

    /**
     * Copies arguments into fields one to one, with no null checks or defaults; the Builder is
     * where defaults are applied, so a direct caller must pass every argument already resolved.
     */
    public SuggestConfiguration(RequestExecutorFactory requestExecutorFactory,
                                SessionStatisticsSenderFactory statisticsSenderFactory,
                                UriProvider urlProvider,
                                SuggestResponseAdapterFactory jsonAdapterFactory,
                                String srv,
                                RandomGenerator idGenerator,
                                SuggestSearchContextFactory searchContextFactory,
                                SuggestEventReporter suggestEventReporter,
                                IAsyncSuggestsSourceBuilder builder,
                                SuggestFontProvider suggestFontProvider,
                                AppIdsProvider appIdsProvider,
                                int warmUpType,
                                SuggestsSourceInteractorFactory sourceInteractorFactory,
                                ExecutorProvider executorProvider,
                                SuggestUrlDecorator suggestUrlDecorator,
                                UrlConverter urlConverter,
                                SimpleDefaultSuggestProvider defaultSuggestProvider,
                                ExperimentProvider.NonNullExperimentProvider experimentProvider,
                                CompositeShowCounterManagerFactory showCounterManagerFactory,
                                UserAgentProvider userAgentProvider,
                                ClipboardDataManager clipboardDataManager,
                                VerticalConfigProvider verticalConfigProvider
    ) {
        RequestExecutorFactory = requestExecutorFactory;
        StatisticsSenderFactory = statisticsSenderFactory;
        UrlProvider = urlProvider;
        JsonAdapterFactory = jsonAdapterFactory;
        Srv = srv;
        IdGenerator = idGenerator;
        SuggestEventReporter = suggestEventReporter;
        this.suggestFontProvider = suggestFontProvider;
        AppIdsProvider = appIdsProvider;
        WarmUpType = warmUpType;
        
        SourceInteractorFactory = sourceInteractorFactory;
        ExecutorProvider = executorProvider;
        SuggestUrlDecorator = suggestUrlDecorator;
        UrlConverter = urlConverter;
        DefaultSuggestProvider = defaultSuggestProvider;
        NonNullExperimentProvider = experimentProvider;
        ShowCounterManagerFactory = showCounterManagerFactory;
        UserAgentProvider = userAgentProvider;
        ClipboardDataManager = clipboardDataManager;
        VerticalConfigProvider = verticalConfigProvider;
    }

    /**
     * Сборщик {@link SuggestConfiguration}.
     * Незаданные значения заменяются значениями по умолчанию при вызове {@link #build()}.
     */
    public static class Builder {
        public RequestExecutorFactory mRequestExecutorFactory;
        public SessionStatisticsSenderFactory mStatisticsSenderFactory;
        public SuggestResponseAdapterFactory mJsonAdapterFactory;
        public SuggestSearchContextFactory mSearchContextFactory;
        public IAsyncSuggestsSourceBuilder mSuggestsSourceBuilder;
        public final String mSrv;
        public RandomGenerator mIdGenerator;
        public SimpleRefererProvider mRefererProvider;
        /**
         * Keyed by vertical name. If the map is empty when build() runs, a single entry named
         * "default" is added to this same map, so a later build() sees it as non-empty and takes
         * the per-entry wrapping path instead.
         */
        public final HashMap<String, VerticalConfig> mVerticalConfigs = new HashMap<>();

        public Uri mSuggestUrl;
        public Uri mAddHistoryUrl;
        public Uri mAddHistoryBundleUrl;
        public Uri mDeleteHistoryUrl;
        public Uri mDeleteAllHistoryUrl;
        public Uri mImportHistoryUrl;
        /**
         * These initial defaults are applied again in build() when a caller sets the public fields
         * to null.
         */
        public Set<String> mAllowedTlds = UriProvider.DEFAULT_ALLOWED_TLDS;
        public String mDefaultTld = "ru";
        public String mFallbackTld = "com";
        public Map<String, UriProvider.CustomSuggestDeleteUrl> mCustomSuggestsDeleteUrls;

        public SuggestFontProvider mSuggestFontProvider;
        public AppIdsProvider mAppIdsProvider;
        public int mWarmUpType;

        public SuggestsSourceInteractorFactory mSourceInteractorFactory;
        public SuggestUrlDecorator mSuggestUrlDecorator;
        public NoJsonStatEventReporter mStatEventReporter;
        public ExecutorProvider mExecutorProvider;
        public UrlConverter mUrlConverter;
        public SimpleDefaultSuggestProvider mDefaultSuggestProvider;
        public ExperimentProvider mExperimentProvider;
        public UserAgentProvider mUserAgentProvider;
        public ClipboardDataManager mClipboardDataManager;
        public SsdkSuggestFactory mSuggestFactory;

        /**
         * mSrv is final and set only here, so every configuration from this Builder carries the
         * same srv value; the referer provider is seeded with the same string, and build()
         * rebuilds it from mSrv only if a caller nulled it.
         */
        public Builder() {
            mSrv = "YOUR_SRV_ID";
            mRefererProvider = new SimpleRefererProvider("YOUR_SRV_ID");
        }

        /**
         * Passing null installs DumbSuggestDecorator, which returns each suggest unchanged;
         * because the field is then non-null, build() skips its default decorator chain, so
         * calling this with null turns decoration off rather than restoring the default.
         */
        public final void setSuggestUrlDecorator(SuggestDecorator arg) {
            mSuggestUrlDecorator = (arg == null) ? new DumbSuggestDecorator() : arg;
        }

        /**
         * Resolves defaults in an order where later steps depend on earlier ones: the URL
         * converter must exist before the default suggest provider that wraps it, the referer
         * provider before the decorator chain that uses it, and the interactor factory before
         * vertical source builders are checked against it. The UriProvider, narrowed experiment
         * provider, event reporter, show-counter factory and vertical provider are built anew on
         * each call.
         */
        public final SuggestConfiguration build() {
            //Подготавливаем json адаптер.
            if (mJsonAdapterFactory == null) {
                // A custom SsdkSuggestFactory takes precedence; without one, suggests come from
                // SuggestFactoryImpl created with the "ONLINE" argument.
                if (null == mSuggestFactory) {
                    mJsonAdapterFactory = new SuggestResponseAdapterFactory(new SuggestFactoryImpl("ONLINE"));
                } else {
                    mJsonAdapterFactory = new SuggestResponseAdapterFactory(mSuggestFactory);
                }
            }

            //Подготавливаем фабрику отправки запросов в сеть.
            if (mRequestExecutorFactory == null) {
                // Used only when no request executor factory was supplied; its literal arguments
                // are fixed here and cannot be changed through the Builder.
                mRequestExecutorFactory = new SSDKHttpRequestExecutorFactory(
                    SSDKHttpRequestExecutorFactory.TRAFFIC_TAG,
                    3000,
                    3000,
                    true,
                    SSDKHttpRequestExecutorFactory.LOGGER, true
                );
            }

            // Downstream code receives a NonNullExperimentProvider: a provider already of that
            // type is reused by cast, any other provider is wrapped in DelegateExperimentProvider,
            // and null falls back to DEFAULT_EXPERIMENT_PROVIDER.
            final ExperimentProvider.NonNullExperimentProvider narrowExperimentProvider;
            if (mExperimentProvider != null) {
                if (mExperimentProvider instanceof ExperimentProvider.NonNullExperimentProvider) {
                    narrowExperimentProvider = (ExperimentProvider.NonNullExperimentProvider) mExperimentProvider;
                } else {
                    narrowExperimentProvider = new ExperimentProvider.DelegateExperimentProvider(mExperimentProvider);
                }
            } else {
                narrowExperimentProvider = ExperimentProvider.DEFAULT_EXPERIMENT_PROVIDER;
            }

            //Подготавливаем фабрику для формирования заголовка в запросе.
            if (mUserAgentProvider == null) {
                mUserAgentProvider = new SimpleUserAgentProvider();
            }

            //Подготавливаем провайдер uri.

            //Если основные uri не были установлены в сборщике, установим их значения по умолчанию.
            if (mSuggestUrl == null) {
                mSuggestUrl = SuggestSdk.DEFAULT_SUGGEST_URL;
            }
            if (mAddHistoryUrl == null) {
                mAddHistoryUrl = SuggestSdk.DEFAULT_ADD_HISTORY_URL;
            }
            if (mAddHistoryBundleUrl == null) {
                mAddHistoryBundleUrl = SuggestSdk.DEFAULT_ADD_HISTORY_BUNDLE_URL;
            }
            if (mDeleteHistoryUrl == null) {
                mDeleteHistoryUrl = SuggestSdk.DEFAULT_DELETE_HISTORY_URL;
            }
            if (mDeleteAllHistoryUrl == null) {
                mDeleteAllHistoryUrl = SuggestSdk.DEFAULT_DELETE_ALL_HISTORY_URL;
            }
            if (mImportHistoryUrl == null) {
                mImportHistoryUrl = SuggestSdk.DEFAULT_IMPORT_HISTORY_URL;
            }

            //Дополнительные параметры uri.
            if (mAllowedTlds == null) {
                mAllowedTlds = UriProvider.DEFAULT_ALLOWED_TLDS;
            }
            if (mDefaultTld == null) {
                mDefaultTld = "ru";
            }
            if (mFallbackTld == null) {
                mFallbackTld = "com";
            }
            // An empty map is passed on instead of null, so UriProvider always receives a map even
            // when no custom delete URLs were set.
            if (mCustomSuggestsDeleteUrls == null) {
                mCustomSuggestsDeleteUrls = Collections.emptyMap();
            }

            // Built on each call from the resolved URLs and TLD settings; the redirect URL always
            // comes from SuggestSdk.DEFAULT_SUGGEST_REDIR_URL because the Builder has no field for
            // it.
            final UriProvider uriProvider = new UriProvider(
                mSuggestUrl, mAddHistoryUrl, mAddHistoryBundleUrl,
                mDeleteHistoryUrl, mDeleteAllHistoryUrl, mImportHistoryUrl,
                SuggestSdk.DEFAULT_SUGGEST_REDIR_URL,
                mDefaultTld, mAllowedTlds, mFallbackTld,
                mCustomSuggestsDeleteUrls
            );

            //Подготовим генератор идентификаторов для поисковых подсказок.
            if (mIdGenerator == null) {
                mIdGenerator = new RandomGenerator();
            }

            //Инициализируем фабрику, создающую контекст запроса.
            if (mSearchContextFactory == null) {
                mSearchContextFactory = new SuggestSearchContextFactory();
            }

            if (mSourceInteractorFactory == null) {
                mSourceInteractorFactory = new SyncSuggestsSourceInteractorFactory();
            }

            // With no verticals registered, the single source builder, defaulting to
            // OnlineSuggestsSourceBuilder, becomes the "default" vertical; with verticals
            // registered, mSuggestsSourceBuilder is not added to the map.
            if (mVerticalConfigs.isEmpty()) {
                //Строим источник подсказок.
                if (mSuggestsSourceBuilder == null) {
                    mSuggestsSourceBuilder = new OnlineSuggestsSourceBuilder();
                }

                if (mSourceInteractorFactory instanceof AsyncSuggestsSourceInteractorFactory
                        && !(mSuggestsSourceBuilder instanceof IAsyncSuggestsSourceBuilder)) {
                    final IAsyncSuggestsSourceBuilder tmp =
                            new AsyncSourceBuilderWrapper(mSuggestsSourceBuilder);
                    mSuggestsSourceBuilder = tmp;
                }

                mVerticalConfigs.put("default",
                                new VerticalConfig(mSuggestsSourceBuilder));
            } else {

                // For each registered vertical, when the interactor factory is asynchronous and
                // the vertical's builder is not an IAsyncSuggestsSourceBuilder, the entry gets a
                // new VerticalConfig around an AsyncSourceBuilderWrapper. Example: a "web"
                // vertical with a synchronous builder is wrapped under an async interactor
                // factory, but stays as it is under the default
                // SyncSuggestsSourceInteractorFactory. Entry.setValue does not change the
                // HashMap's structure, so it is allowed during this iteration where put or remove
                // would not be.
                for (Map.Entry<String, VerticalConfig> e : mVerticalConfigs.entrySet()) {
                    final SuggestsSourceBuilder suggestsSourceBuilder = e.getValue().getSourceBuilder();
                    if (mSourceInteractorFactory instanceof AsyncSuggestsSourceInteractorFactory
                            && !(suggestsSourceBuilder instanceof IAsyncSuggestsSourceBuilder)) {
                        final AsyncSourceBuilderWrapper wrapper =
                                new AsyncSourceBuilderWrapper(suggestsSourceBuilder);

                        e.setValue(new VerticalConfig(wrapper));
                    }
                }
            }

            //Подготовка шрифтов, с которыми рисуются подсказки.
            if (mSuggestFontProvider == null) {
                mSuggestFontProvider = SuggestFontProvider.DEFAULT;
            }

            if (mExecutorProvider == null) {
                mExecutorProvider = new ExecutorProvider();
            }

            // A new reporter is created on every call around mStatEventReporter, which gets no
            // default here and is passed as it is, null included.
            final SuggestEventReporter suggestEventReporter = new SuggestEventReporter(mStatEventReporter);

            if (mAppIdsProvider == null) {
                mAppIdsProvider = new AppIdsProvider.ConstAppIdsProvider();
            }

            // Reached only if a caller nulled the field, since the Builder constructor always sets
            // it.
            if (mRefererProvider == null) {
                mRefererProvider = new SimpleRefererProvider(mSrv);
            }

            // The default chain is added in this order: normalization, referer from
            // mRefererProvider, no-save-history, and a session id decorator given two null
            // arguments. It is skipped whenever any decorator was set, including the
            // DumbSuggestDecorator installed by setSuggestUrlDecorator(null).
            if (mSuggestUrlDecorator == null) {
                final SuggestDecoratorBuilder decoratorBuilder = new SuggestDecoratorBuilder();
                decoratorBuilder.mDecorators.add(new NormalizeSuggestDecorator());
                decoratorBuilder.mDecorators.add(new RefererSuggestDecorator(mRefererProvider));
                decoratorBuilder.mDecorators.add(new NoSaveHistorySuggestDecorator());
                decoratorBuilder.mDecorators.add(new SessionIdSuggestDecorator(null, null));
                mSuggestUrlDecorator = decoratorBuilder.build();
            }

            if (mUrlConverter == null) {
                mUrlConverter = new SimpleUrlConverter();
            }

            // Depends on mUrlConverter, resolved just above, so a custom converter set on the
            // Builder also reaches the default suggest provider.
            if (mDefaultSuggestProvider == null) {
                mDefaultSuggestProvider =
                    new SimpleDefaultSuggestProvider(mUrlConverter);
            }

            // Writes the narrowed provider back only when none was given; a caller-supplied
            // provider of another type stays in the field, while the configuration receives its
            // wrapped form.
            if (mExperimentProvider == null) {
                mExperimentProvider = narrowExperimentProvider;
            }

            // A single-thread executor on a named thread is created only when no factory was
            // supplied; since the field is set afterwards, repeated build() calls share that
            // executor instead of starting new threads.
            if (null == mStatisticsSenderFactory) {
                final ExecutorService executor = Executors.newSingleThreadExecutor(
                        new NamedThreadFactory("ClckSuggestSessionStatisticsSender")
                );
                mStatisticsSenderFactory = new ClckSuggestSessionStatisticsSenderFactory(executor);
            }

            // Records whether the caller supplied a clipboard manager before the else branch below
            // may fill one in, because that choice decides which clipboard show counter is
            // registered.
            final boolean coutClipboardCallback = mClipboardDataManager != null;

            CompositeShowCounterManagerFactory compositeShowCounterManagerFactory =
                    new CompositeShowCounterManagerFactory();

            // Both clipboard show counter factories are removed from the new composite so that the
            // clipboard entry depends only on the check below; INSTANCE_ON_EVERY_SHOW is not added
            // back anywhere in this method.
            compositeShowCounterManagerFactory.mShowCounterManagerFactories
                    .remove(ClipboardShowCounterManagerFactory.INSTANCE_ON_FINISH_SESSION);
            compositeShowCounterManagerFactory.mShowCounterManagerFactories
                    .remove(ClipboardShowCounterManagerFactory.INSTANCE_ON_EVERY_SHOW);

            // Maps the flag to 1 or 0. A caller-provided manager gives 1, which registers
            // INSTANCE_ON_FINISH_SESSION. No manager gives 0, which builds a default
            // ClipboardDataManager and leaves the composite without a clipboard counter.
            int counterCallbackForOnFinish =
                    (coutClipboardCallback)
                            ? 1
                            : 0;
            if (counterCallbackForOnFinish == 1) {
                compositeShowCounterManagerFactory.mShowCounterManagerFactories
                        .add(ClipboardShowCounterManagerFactory.INSTANCE_ON_FINISH_SESSION);
            } else {
                if (mClipboardDataManager == null) {
                    mClipboardDataManager = new ClipboardDataManager.Builder().build();
                }
            }

            // Receives the Builder's own mVerticalConfigs map after the default or wrapped entries
            // above were written into it.
            final VerticalConfigProvider verticalConfigProvider =
                    new VerticalConfigProvider(mVerticalConfigs);

            //Собираем конфигурацию, используемую для запроса подсказок.
            return new SuggestConfiguration(
                mRequestExecutorFactory, mStatisticsSenderFactory,
                uriProvider, mJsonAdapterFactory, mSrv,
                mIdGenerator, mSearchContextFactory, suggestEventReporter,
                mSuggestsSourceBuilder, mSuggestFontProvider, mAppIdsProvider, mWarmUpType,
                mSourceInteractorFactory, mExecutorProvider, mSuggestUrlDecorator, mUrlConverter,
                mDefaultSuggestProvider, narrowExperimentProvider,
                compositeShowCounterManagerFactory,
                mUserAgentProvider, mClipboardDataManager, verticalConfigProvider
            );
        }

        /**
         * Identity decorator that returns the suggest it receives, so the suggest passes through
         * without changes.
         */
        public static class DumbSuggestDecorator implements SuggestUrlDecorator {
            @Override
            public final FullSuggest decorateSuggest(final FullSuggest suggest) {
                return suggest;
            }
        }
    }
}

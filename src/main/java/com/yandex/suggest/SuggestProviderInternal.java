/*
 * Extends the public provider contract with access to the shared configuration and a way to stop
 * an asynchronous warm-up. Parameters bundles the collaborators that the provider and its request
 * builders read. SuggestProviderImpl takes the app ids, id generator and vertical configs from it,
 * while SuggestRequest.RequestBuilder reads the experiment provider, URI provider, JSON adapter
 * factory and mobile flag. All fields are final and set once in the constructor, so one instance
 * is built and then only read.
 */
package com.yandex.suggest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.RequestExecutorFactory;
import com.yandex.suggest.analitics.SuggestEventReporter;
import com.yandex.suggest.clipboard.ClipboardDataManager;
import com.yandex.suggest.composite.SuggestsSourceInteractorFactory;
import com.yandex.suggest.experiments.ExperimentProvider;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.helpers.IdGenerator;
import com.yandex.suggest.network.UriProvider;
import com.yandex.suggest.statistics.SessionStatisticsFactory;
import com.yandex.suggest.statistics.SessionStatisticsSenderFactory;
import com.yandex.suggest.vertical.VerticalConfigProvider;

public interface SuggestProviderInternal extends SuggestProvider {

    /**
     * SuggestProviderImpl returns the Parameters instance it was constructed with on every call.
     */
    @NonNull
    Parameters getProviderParameters();

    /**
     * Прервать прогрев асинхронно, если он был начат ранее
     */
    void interruptAsyncWarmUp();

    /**
     * Bundle of provider collaborators. mStatisticsFactory is derived rather than passed in, and
     * mIsMobile is fixed.
     */
    class Parameters {
        @NonNull
        public final RequestExecutorFactory mRequestExecutorFactory;
        @NonNull
        public final SuggestsSourceInteractorFactory mSourceInteractorFactory;
        @NonNull
        public final UriProvider mUriProvider;
        @NonNull
        public final UserAgentProvider mUserAgentProvider;
        @NonNull
        public final JsonAdapterFactory mJsonAdapterFactory;
        @NonNull
        public final SessionStatisticsSenderFactory mStatisticsSenderFactory;
        /**
         * Obtained from the statistics sender factory for mSrv at construction time, not supplied
         * by the caller.
         */
        @NonNull
        public final SessionStatisticsFactory mStatisticsFactory;
        /**
         * Always true; RequestBuilder sends it as mob=1.
         */
        public final boolean mIsMobile;
        /**
         * May be null; it is handed to getStatisticsFactory as is.
         */
        @Nullable
        public final String mSrv;
        @NonNull
        public final AppIdsProvider mAppIdsProvider;
        @Nullable
        public final SuggestEventReporter mSuggestEventReporter;
        @Nullable
        public final SuggestFontProvider mSuggestFontProvider;
        @Nullable
        public final ExecutorProvider mExecutorProvider;
        @Nullable
        public final CompositeShowCounterManagerFactory mShowCounterManagerFactory;
        @Nullable
        public final SuggestUrlDecorator mSuggestUrlDecorator;
        @Nullable
        public final UrlConverter mUrlConverter;
        @Nullable
        public final DefaultSuggestProvider mDefaultSuggestProvider;
        @Nullable
        public final ExperimentProvider.NonNullExperimentProvider mExperimentProvider;
        /**
         * SuggestProviderImpl.createUserSuggestsSource calls generateId on this without a null
         * check, so creating sessions needs it set.
         */
        @Nullable
        public final IdGenerator mIdGenerator;
        @NonNull
        public final ClipboardDataManager mClipboardDataManager;
        /**
         * Maps a vertical to the config whose sourceBuilder creates suggest sources, with a
         * default config for unmapped verticals.
         */
        @NonNull
        public final VerticalConfigProvider mVerticalConfigProvider;

        /**
         * Arguments come in a different order from the fields. The constructor calls
         * statisticsSenderFactory.getStatisticsFactory, so that factory must already be usable.
         */
        public Parameters(@NonNull final RequestExecutorFactory requestExecutorFactory,
                          @NonNull final UriProvider uriProvider,
                          @NonNull final JsonAdapterFactory jsonAdapterFactory,
                          @NonNull final SessionStatisticsSenderFactory statisticsSenderFactory,
                          @Nullable final String srv,
                          @NonNull final AppIdsProvider appIdsProvider,
                          @NonNull final IdGenerator idGenerator,
                          @NonNull final SuggestEventReporter suggestEventReporter,
                          @NonNull final SuggestFontProvider suggestFontProvider,
                          @NonNull final SuggestsSourceInteractorFactory sourceInteractorFactory,
                          @NonNull final ExecutorProvider executorProvider,
                          @Nullable final SuggestUrlDecorator suggestUrlDecorator,
                          @Nullable final UrlConverter urlConverter,
                          @Nullable final DefaultSuggestProvider defaultSuggestProvider,
                          @NonNull final ExperimentProvider.NonNullExperimentProvider experimentProvider,
                          @NonNull final CompositeShowCounterManagerFactory showCounterManagerFactory,
                          @NonNull final UserAgentProvider userAgentProvider,
                          @NonNull final ClipboardDataManager clipboardDataManager,
                          @NonNull final VerticalConfigProvider verticalConfigProvider) {
            mRequestExecutorFactory = requestExecutorFactory;
            mUriProvider = uriProvider;
            mJsonAdapterFactory = jsonAdapterFactory;
            mStatisticsSenderFactory = statisticsSenderFactory;
            // Derived eagerly, so every later reader shares the factory chosen for this srv.
            mStatisticsFactory = statisticsSenderFactory.getStatisticsFactory(srv);
            // Set unconditionally; no constructor argument controls it.
            mIsMobile = true;
            mSrv = srv;
            mAppIdsProvider = appIdsProvider;
            mIdGenerator = idGenerator;
            mSuggestEventReporter = suggestEventReporter;
            mSuggestFontProvider = suggestFontProvider;
            mSourceInteractorFactory = sourceInteractorFactory;
            mExecutorProvider = executorProvider;
            mSuggestUrlDecorator = suggestUrlDecorator;
            mUrlConverter = urlConverter;
            mDefaultSuggestProvider = defaultSuggestProvider;
            mExperimentProvider = experimentProvider;
            mShowCounterManagerFactory = showCounterManagerFactory;
            mUserAgentProvider = userAgentProvider;
            mClipboardDataManager = clipboardDataManager;
            mVerticalConfigProvider = verticalConfigProvider;
        }
    }
}

/*
 * Holds a network-state provider and six Lazy handles, storing each constructor argument unchanged
 * in a public final field. The constructor only assigns and never resolves or calls any of the
 * Lazy values.
 */
package ru.yandex.searchplugin.dialog;

import androidx.annotation.NonNull;

import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.yatagan.Lazy;

public final class ImageUploaderFactoryImpl {

    public final DefaultNetworkStateProvider mNetworkStateProvider;
    public final Lazy mRequestExecutorService;
    public final Lazy mExecutorService;
    public final Lazy mRequestParamBuilders;
    public final Lazy mImageSearchLogger;
    public final Lazy mStartupManager;
    public final Lazy mRedirLogReporter;

    /**
     * The parameter order differs from the field order: startupManager comes fourth here but is
     * declared sixth among the fields. Callers must follow this parameter list, since passing the
     * Lazy values in field order would swap dependencies without a compile error.
     */
    public ImageUploaderFactoryImpl(
            @NonNull final DefaultNetworkStateProvider networkStateProvider,
            @NonNull final Lazy requestExecutorService,
            @NonNull final Lazy executorService,
            @NonNull final Lazy startupManager,
            @NonNull final Lazy requestParamBuilders,
            @NonNull final Lazy imageSearchLogger,
            @NonNull final Lazy redirLogReporter
    ) {
        mNetworkStateProvider = networkStateProvider;
        mRequestExecutorService = requestExecutorService;
        mExecutorService = executorService;
        mStartupManager = startupManager;
        mRequestParamBuilders = requestParamBuilders;
        mImageSearchLogger = imageSearchLogger;
        mRedirLogReporter = redirLogReporter;
    }
}

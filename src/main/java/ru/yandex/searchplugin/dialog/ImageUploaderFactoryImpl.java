/*
 * Holds what an image uploader needs: a network state provider plus six providers, all of one
 * component provider type. The constructor only stores them in final fields, so each is fixed for
 * the object's lifetime.
 */
package ru.yandex.searchplugin.dialog;

import androidx.annotation.NonNull;

import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class ImageUploaderFactoryImpl {

    public final DefaultNetworkStateProvider mNetworkStateProvider;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mRequestExecutorService;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mExecutorService;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mRequestParamBuilders;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mImageSearchLogger;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mStartupManager;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mRedirLogReporter;

    /**
     * Parameter order differs from field order: startupManager comes fourth, before
     * requestParamBuilders and imageSearchLogger. Because all six providers share one type, a
     * caller that swaps two of them still compiles.
     */
    public ImageUploaderFactoryImpl(
            @NonNull final DefaultNetworkStateProvider networkStateProvider,
            @NonNull final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl requestExecutorService,
            @NonNull final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl executorService,
            @NonNull final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl startupManager,
            @NonNull final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl requestParamBuilders,
            @NonNull final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageSearchLogger,
            @NonNull final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl redirLogReporter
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

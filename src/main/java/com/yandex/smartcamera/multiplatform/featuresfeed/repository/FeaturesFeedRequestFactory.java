package com.yandex.smartcamera.multiplatform.featuresfeed.repository;

import com.yandex.smartcamera.multiplatform.history.di.HistoryNetworkModule$Companion$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the supplier of supported features and the cookie, user-agent and query-parameter
 * providers. It only stores them; all four are final and set once.
 */
public final class FeaturesFeedRequestFactory {

    @NotNull
    public final HistoryNetworkModule$Companion$$ExternalSyntheticLambda0 cookies;

    @NotNull
    public final HistoryNetworkModule$Companion$$ExternalSyntheticLambda0 queryParams;

    @NotNull
    public final Function0 supportedFeaturesProvider;

    @NotNull
    public final HistoryNetworkModule$Companion$$ExternalSyntheticLambda0 userAgent;

    public FeaturesFeedRequestFactory(@NotNull Function0 supportedFeaturesProvider, @NotNull HistoryNetworkModule$Companion$$ExternalSyntheticLambda0 cookies, @NotNull HistoryNetworkModule$Companion$$ExternalSyntheticLambda0 userAgent, @NotNull HistoryNetworkModule$Companion$$ExternalSyntheticLambda0 queryParams) {
        this.supportedFeaturesProvider = supportedFeaturesProvider;
        this.cookies = cookies;
        this.userAgent = userAgent;
        this.queryParams = queryParams;
    }
}

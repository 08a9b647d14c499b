/*
 * Stores four zero-argument functions that supply a request's feature map, cookies, user agent and
 * query parameters. Nothing here calls them, so their values are read only when a caller invokes a
 * supplier.
 */
package com.yandex.smartcamera.multiplatform.featuresfeed.repository;

import com.yandex.smartcamera.multiplatform.history.di.HistoryNetworkModuleCompanionFunction;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class FeaturesFeedRequestFactory {

    @NotNull
    public final Function0<String> cookies;

    @NotNull
    public final Function0<Map<String, String>> queryParams;

    @NotNull
    public final Function0<Map<String, Object>> supportedFeaturesProvider;

    @NotNull
    public final Function0<String> userAgent;

    /**
     * The three HistoryNetworkModuleCompanionFunction arguments are stored in Function0 fields, so
     * that type must implement Function0.
     */
    public FeaturesFeedRequestFactory(@NotNull Function0 supportedFeaturesProvider, @NotNull HistoryNetworkModuleCompanionFunction cookies, @NotNull HistoryNetworkModuleCompanionFunction userAgent, @NotNull HistoryNetworkModuleCompanionFunction queryParams) {
        this.supportedFeaturesProvider = supportedFeaturesProvider;
        this.cookies = cookies;
        this.userAgent = userAgent;
        this.queryParams = queryParams;
    }
}

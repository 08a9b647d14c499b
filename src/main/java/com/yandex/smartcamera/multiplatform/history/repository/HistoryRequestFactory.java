/*
 * Adds the query parameters and headers shared by history requests to a request being built, which
 * arrives as an AliceDeviceStateProvider holding a URL builder and a header map. The stored
 * suppliers for cookies, user agent and extra query parameters, plus the auth provider, are
 * consulted on every common() call, so each request sees their current values. Nothing is
 * returned; the work is done by mutating the passed builder and map.
 */
package com.yandex.smartcamera.multiplatform.history.repository;

import com.yandex.smartcamera.multiplatform.history.auth.AuthProvider;
import com.yandex.smartcamera.multiplatform.history.di.HistoryNetworkModuleCompanionFunction;
import com.yandex.smartcamera.multiplatform.networking.client.KmpUrlBuilder;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import yads.AliceDeviceStateProvider;

public final class HistoryRequestFactory {
    public final AuthProvider authProvider;
    public final Function0<String> cookies;
    public final HistoryEndpoints endpoints;
    public final Function0<Map<String, String>> queryParams;
    public final Function0<String> userAgent;

    public HistoryRequestFactory(HistoryEndpoints historyEndpoints, AuthProvider authProvider,
            HistoryNetworkModuleCompanionFunction cookies,
            HistoryNetworkModuleCompanionFunction userAgent,
            HistoryNetworkModuleCompanionFunction queryParams) {
        this.endpoints = historyEndpoints;
        this.authProvider = authProvider;
        this.cookies = cookies;
        this.userAgent = userAgent;
        this.queryParams = queryParams;
    }

    /**
     * Both casts run before any write, so a provider holding other builder or header types fails
     * with ClassCastException and changes nothing.
     */
    public final void common(AliceDeviceStateProvider aliceDeviceStateProvider) {
        KmpUrlBuilder kmpUrlBuilder = (KmpUrlBuilder) aliceDeviceStateProvider.urlBuilder;
        Map map = (LinkedHashMap) aliceDeviceStateProvider.headers;
        // Set first, so a supplied "cbird" entry replaces this value yet keeps its first position
        // in the builder's LinkedHashMap.
        kmpUrlBuilder.queryParam("cbird", "121");
        for (Map.Entry entry : (Set<Map.Entry<String, String>>) this.queryParams.invoke().entrySet()) {
            kmpUrlBuilder.queryParam((String) entry.getKey(), (String) entry.getValue());
        }
        // Each header below is written only for a non-null value and otherwise leaves any existing
        // entry alone; a token "abc" becomes "OAuth abc".
        String token = this.authProvider.getToken();
        if (token != null) {
            map.put("Authorization", "OAuth ".concat(token));
        }
        String str = (String) this.cookies.invoke();
        if (str != null) {
            map.put("Cookie", str);
        }
        String str2 = (String) this.userAgent.invoke();
        if (str2 != null) {
            map.put("User-Agent", str2);
        }
    }
}

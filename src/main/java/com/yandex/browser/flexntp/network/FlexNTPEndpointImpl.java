/*
 * Resolves the flex new-tab page endpoint URL and two document queries for it, once, at
 * construction. The host comes from the BROMAPI feature when that is enabled and from the flex NTP
 * config otherwise; the path always comes from that config. Both queries use the same relative
 * path and cache strategy, and the second adds a zero=1 parameter.
 */
package com.yandex.browser.flexntp.network;

import android.net.Uri;

import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FlexNtpFeature;

import flex.core.query.CacheStrategy;
import flex.core.query.DocumentQuery;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class FlexNTPEndpointImpl {
    public final Uri url;
    public final DocumentQuery documentQuery;
    public final DocumentQuery zeroDocumentQuery;

    public FlexNTPEndpointImpl() {
        String path;
        String host;
        BroMapiFeature broMapiFeature = Features.BROMAPI;
        if (broMapiFeature.isEnabled()) {
            String fqdn = broMapiFeature.getFqdn();
            if (fqdn != null) {
                host = "https://".concat("api-stage.example");
            } else {
                host = "https://".concat("api-dev.example");
            }
        } else {
            FlexNtpFeature flexNtpFeature = Features.FLEX_NTP;
            flexNtpFeature.getClass();
            host = ConfigCore.getParam_ErsxzFM(flexNtpFeature, "url", "");
        }
        String baseUrl = StringsKt.trimEnd(host, '/');
        FlexNtpFeature flexNtpFeature2 = Features.FLEX_NTP;
        flexNtpFeature2.getClass();
        path = ConfigCore.getParam_ErsxzFM(flexNtpFeature2, "path", "");
        String relativePath = StringsKt.trimEnd(StringsKt.trimStart(path, '/'), '/');
        this.url = Uri.parse(baseUrl + "/" + relativePath);
        this.documentQuery = new DocumentQuery(relativePath, null, null, CacheStrategy.UseCache.INSTANCE);
        List zeroValue = Collections.singletonList("1");
        Map zeroParams = MapsKt.mapOf(new Pair("zero", zeroValue));
        this.zeroDocumentQuery = new DocumentQuery(relativePath, zeroParams, null, CacheStrategy.UseCache.INSTANCE);
    }
}

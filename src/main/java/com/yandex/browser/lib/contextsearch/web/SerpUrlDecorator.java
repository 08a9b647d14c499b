/*
 * Appends extra query parameters to search-results URLs. The parameters are read once from the
 * context-search feature config when the decorator is created.
 */
package com.yandex.browser.lib.contextsearch.web;

import android.net.Uri;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class SerpUrlDecorator {
    public final Map customParamsToAdd;

    public SerpUrlDecorator() {
        FabTabFeature feature = Features.CONTEXT_SEARCH_SERP;
        String customParamsAsQueryString = feature.isEnabled() ? feature.getStringParamUnchecked("custom_serp_params") : "";
        // Only the "ALL" group of the parsed parameters is used. A missing group becomes an empty
        // map, which turns decorate into a pass-through.
        Map all = (Map) ConfigCore.parseParamsToAdd(customParamsAsQueryString).get("ALL");
        if (all == null) {
            all = MapsKt.emptyMap();
        }
        this.customParamsToAdd = all;
    }

    public final String decorate(String url) {
        // With an empty URL or no parameters, the input is returned as is and the parse and
        // rebuild are skipped.
        if (this.customParamsToAdd.isEmpty() || url.length() == 0) {
            return url;
        }
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        Iterator it = this.customParamsToAdd.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // appendQueryParameter adds rather than replaces, so a key already in the URL then
            // appears twice. For example, query text=a with {k=v} becomes text=a&k=v, with values
            // percent-encoded.
            buildUpon.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        return buildUpon.build().toString();
    }
}

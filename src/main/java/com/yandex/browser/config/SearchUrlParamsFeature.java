package com.yandex.browser.config;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra query parameters for search URLs, given in "query_params" as a query string such as
 * "a=1&b=2". Values are URL-decoded; a part without '=' gets an empty value.
 */
public final class SearchUrlParamsFeature extends Feature {
    public SearchUrlParamsFeature(String name) {
        super(name);
    }

    /**
     * Empty while the feature is off.
     */
    public Map<String, String> getQueryParamsMap() {
        Map<String, String> result = new LinkedHashMap<>();
        String query = ConfigCore.getParam_ErsxzFM(this, "query_params", "");
        for (String part : query.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            result.put(Uri.decode(key), Uri.decode(value));
        }
        return result;
    }
}

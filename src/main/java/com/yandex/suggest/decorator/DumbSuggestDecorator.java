/*
 * Leaves every URL unchanged; only the base parameter and referer handling applies.
 */
package com.yandex.suggest.decorator;

import android.net.Uri;

import java.util.Map;

public class DumbSuggestDecorator extends BaseSuggestDecorator {

    @Override
    public final Uri decorateUrl(Uri url, Map<String, String> requiredParams) {
        return url;
    }

}

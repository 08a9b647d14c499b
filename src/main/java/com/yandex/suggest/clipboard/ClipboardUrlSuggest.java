/*
 * URL suggestion for clipboard text that the UrlConverter turned into a Uri. It passes every
 * constructor argument to UrlSuggest unchanged and overrides only the type code and the string
 * form.
 */
package com.yandex.suggest.clipboard;

import android.net.Uri;

import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.UrlSuggest;
import com.yandex.suggest.model.nav.NavigationSuggestMeta;

import java.util.Locale;
import java.util.Map;

public class ClipboardUrlSuggest extends UrlSuggest {

    /**
     * Lowercasing with Locale.US keeps the logged source name the same whatever the device locale
     * is.
     */
    public static final DataForLog DATA_FOR_LOG = new DataForLog("CLIPBOARD".toLowerCase(Locale.US),
            "url", "local");

    public ClipboardUrlSuggest(String text, String shownUrl, double relevance, String displayText, Uri url,
                               String clientCorrection, Map params, String sourceId, String sourceType,
                               DataForLog dataForLog, NavigationSuggestMeta navigationSuggestMeta,
                               int isCard, String answer, boolean isOmni, boolean isRemoveable) {
        super(text, shownUrl, relevance, displayText, url, clientCorrection, params, sourceId, sourceType,
                dataForLog, navigationSuggestMeta, isCard, answer, isOmni, isRemoveable);
    }

    @Override
    public final int getType() {
        // A fixed type code, distinct from the 8 returned by ClipboardTextSuggest.
        return 9;
    }


    @Override
    public final String toString() {
        return "ClipboardUrlSuggest{" + getFieldsToString() + '}';
    }
}

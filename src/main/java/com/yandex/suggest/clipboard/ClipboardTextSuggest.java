/*
 * Text suggestion for clipboard contents that did not convert to a Uri; it adds a fixed log
 * descriptor and type code.
 */
package com.yandex.suggest.clipboard;

import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.TextSuggest;

import java.util.Locale;

public class ClipboardTextSuggest extends TextSuggest {

    public static final DataForLog DATA_FOR_LOG = new DataForLog("CLIPBOARD".toLowerCase(Locale.US),
            "text", "local");

    public ClipboardTextSuggest(String text, double sourceRelevance, String sourceId, String sourceType,
                                DataForLog dataForLog, boolean isRemoveable) {
        super(text, sourceRelevance, sourceId, sourceType, dataForLog, isRemoveable);
    }

    @Override
    public final int getType() {
        // A fixed type code, distinct from the 9 returned by ClipboardUrlSuggest.
        return 8;
    }

    @Override
    public final String toString() {
        return "ClipboardTextSuggest{" + getFieldsToString() + '}';
    }
}

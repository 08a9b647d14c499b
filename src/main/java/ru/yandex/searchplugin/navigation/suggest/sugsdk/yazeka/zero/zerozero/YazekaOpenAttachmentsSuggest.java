/*
 * Defines a fact-style suggest that differs from its parent only in the fixed type code it
 * reports. The source in this package builds one per request, and the open-attachments view holder
 * casts to it when binding.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero;

import android.net.Uri;

import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.FactSuggest;
import com.yandex.suggest.model.fact.FactSuggestMeta;

import java.util.List;
import java.util.Map;

public final class YazekaOpenAttachmentsSuggest extends FactSuggest {
    /**
     * Replaces the inherited type code with a fixed value, so any code that dispatches on getType
     * can tell this subclass apart.
     */
    @Override
    public int getType() {
        return 20004;
    }

    /**
     * Every argument goes to the parent unchanged, so the meaning and order of the arguments
     * follow FactSuggest exactly.
     */
    public YazekaOpenAttachmentsSuggest(String subtitle, String title, String text, double defaultPosition,
                                        FactSuggestMeta factMeta, Uri iconUri, String groupHeaderRawText,
                                        Map extra, String fromExtra, String type,
                                        DataForLog dataForLog, boolean isPersonalSuggest, boolean isTail,
                                        List factTextChunks) {
        super(subtitle, title, text, defaultPosition, factMeta, iconUri, groupHeaderRawText, extra, fromExtra, type,
                dataForLog, isPersonalSuggest, isTail, factTextChunks);
    }
}

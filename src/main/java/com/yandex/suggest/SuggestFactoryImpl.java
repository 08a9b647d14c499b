/*
 * Deprecated default factory that turns suggest data into TextSuggest objects tagged with the
 * source type given at construction. SuggestConfiguration.Builder.build() creates one with
 * "ONLINE" when no other factory is set.
 */
package com.yandex.suggest;

import android.util.SparseIntArray;

import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.model.TextSuggest;

import java.util.LinkedHashMap;
import java.util.regex.Pattern;

@Deprecated
public class SuggestFactoryImpl implements SuggestFactoryExtended {

    static {
        Pattern.compile("(\n|\r\n|\r)", Pattern.MULTILINE);
    }

    public final String mSourceType;

    public SuggestFactoryImpl(String sourceType) {
        mSourceType = sourceType;
    }

    @Override
    public FullSuggest createSuggest(final String title, final String accessory,
                                     final DataForLog dataForLog,
                                     final double score, final boolean fromHistory,
                                     SparseIntArray redUnderlineRemove,
                                     final LinkedHashMap<String, Object>
                                             extraButton) {
        // The extra-button map is dropped and fromServer is passed as true, so every suggest made
        // through this interface method counts as coming from the server.
        return createTextSuggest(title, accessory, dataForLog, score, fromHistory, true,
                redUnderlineRemove);
    }

    public final TextSuggest createTextSuggest(final String text, final String accessory,
                                     final DataForLog dataForLog,
                                     final double score, final boolean fromHistory,
                                     final boolean fromServer,
                                     final SparseIntArray redUnderlineRemove) {
        // The search URI is derived from the suggest text itself, and the source type comes from
        // getSourceType(), so a subclass overriding that method changes the tag.
        return new TextSuggest(text, score, SuggestHelper.makeSearchUri(text), getSourceType(),
                accessory, dataForLog, fromHistory, fromServer, redUnderlineRemove);
    }

    @Override
    public String getSourceType() {
        return mSourceType;
    }
}

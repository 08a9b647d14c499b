/*
 * Navigation suggest whose only change is the type code it reports, which lets the adapter route
 * it to its own view holder. Every constructor argument is handed unchanged to NavigationSuggest.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.incognito;

import android.net.Uri;

import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.nav.NavigationSuggestMeta;

import java.util.Map;

public final class IncognitoHintSuggest extends NavigationSuggest {

    public IncognitoHintSuggest(String logType, String subtype, double relevance, String suggest,
                                Uri url, String suggestUrl, Map suggestIconURLSet, String sourceType,
                                String mediaType, DataForLog dataForLog, NavigationSuggestMeta navigationSuggestMeta,
                                int posInTypedGroup, String posUniqueID, boolean inBrowserHistory,
                                boolean isIncognito) {
        super(logType, subtype, relevance, suggest, url, suggestUrl, suggestIconURLSet, sourceType, mediaType,
                dataForLog, navigationSuggestMeta, posInTypedGroup, posUniqueID, inBrowserHistory, isIncognito);
    }

    /**
     * This code must equal the one IncognitoHintSuggestViewHolderProvider checks. If the two
     * differ, that provider returns no holder for this suggest.
     */
    @Override
    public int getType() {
        return 1004;
    }
}

/*
 * Produces a single navigation suggestion that leads to the configured incognito info URL,
 * whatever the request id or text. Each call builds a fresh suggest, puts it in a one-group
 * container and returns the container with a null problem list. The source keeps no state beyond
 * its two constructor strings, which is why unsubscribe has nothing to do.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.incognito;

import android.net.Uri;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.nav.NavigationSuggestMeta;

public final class IncognitoHintSource extends AbstractSuggestsSource {

    public final String incognitoAboutUrl;
    public final String suggestTitle;

    public IncognitoHintSource(String incognitoAboutUrl, String suggestTitle) {
        this.incognitoAboutUrl = incognitoAboutUrl;
        this.suggestTitle = suggestTitle;
    }

    @Override
    public String getType() {
        return "IncognitoHint";
    }

    @Override
    public void unsubscribe() {
        // Nothing to unsubscribe
    }

    @Override
    public SuggestsSourceResult getSuggests(int requestID, String text) {
        // The string is parsed on every call, and the resulting Uri becomes the suggest's
        // navigation target.
        final Uri uri = Uri.parse(incognitoAboutUrl);
        final DataForLog dataForLog = new DataForLog("nav", "IncognitoHint", "local");
        final NavigationSuggestMeta.Builder metaBuilder = new NavigationSuggestMeta.Builder();
        metaBuilder.mSuggestion = suggestTitle;
        metaBuilder.mType = "IncognitoHint";
        // The log type, subtype and suggest text are passed empty. The visible title travels in
        // the meta built just above, and the type string matches the container and log labels.
        final IncognitoHintSuggest suggest = new IncognitoHintSuggest("", "", 1.0, "",
                uri, null, null, "IncognitoHint", "IncognitoHint",
                dataForLog,
                metaBuilder.build(), -1,
                BaseSuggest.STR_UNIQUE_ID_UNKNOWN, false, false);

        final SuggestsContainer.Group.GroupBuilder builder = new SuggestsContainer.Builder("IncognitoHint").startGroup();
        builder.addSuggest(suggest);
        SuggestsContainer container = builder.endGroup().build();
        return new SuggestsSourceResult(container, null);
    }
}

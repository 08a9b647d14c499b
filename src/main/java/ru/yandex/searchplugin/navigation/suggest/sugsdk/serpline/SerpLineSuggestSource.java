/*
 * Asynchronous source that answers every request with one SERP line suggest in a single group,
 * ignoring the query and the request id.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.async.AsyncSuggestSource;
import com.yandex.suggest.model.DataForLog;

public final class SerpLineSuggestSource extends AsyncSuggestSource {
    @Override
    public String getType() {
        return "SERP_LINE";
    }

    @Override
    public void unsubscribe() {
        // Nothing to unsubscribe
    }

    @Override
    public void getSuggestsAsync(String query, int requestId, SuggestsSourceListener listener) {
        final SuggestsContainer.Group.GroupBuilder builder = new SuggestsContainer.Builder("SERP_LINE").startGroup();
        // The DataForLog fields identify this row in logs, while the suggest itself carries an
        // empty source name.
        builder.addSuggest(new SerpLineSuggest("", 1.0, "SERP_LINE",
                "SERP_LINE",
                new DataForLog("serp_line_pp", "SERP_LINE", "external"), -1));
        final SuggestsContainer container = builder.endGroup().build();
        final SuggestsSourceResult result = new SuggestsSourceResult(container, null);
        // Both callbacks run on the calling thread before the method returns. onResultReady comes
        // first, so the listener has the data before it sees completion.
        listener.onResultReady(result);
        listener.onFinish();
    }
}

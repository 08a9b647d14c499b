/*
 * Contract for driving suggest sources over a session: start and finish the session, pass in the
 * user query, add or delete suggests, and set the listener that receives results.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.mvp.SuggestState;

public interface SuggestsSourceInteractor {
    void setUserQuery(int complements, String query);

    void addSuggest(FullSuggest suggest);

    void startSession(String sessionId, SuggestState suggestState);

    void deleteSuggest(IntentSuggest suggest);

    void setSourceListener(SuggestsSourceListener listener);

    void finishSession();
}

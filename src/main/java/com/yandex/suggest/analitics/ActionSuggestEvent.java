/*
 * Analytics event for an action taken on a suggest, always named SUGGEST_ACTION_SUGGEST. It
 * serializes like any suggest event and then appends the action code.
 */
package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.mvp.SuggestState;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionSuggestEvent extends BaseSuggestEvent {

    public final int mAction;

    public ActionSuggestEvent(@NonNull BaseSuggest suggest, @Nullable SuggestPosition position, @Nullable String userQuery,
                              @NonNull SuggestState suggestState, int action) {
        // The user query goes into the base class's userText slot, so it is written out under
        // UserQuery.
        super(suggest, position, suggestState, "SUGGEST_ACTION_SUGGEST", userQuery);
        mAction = action;
    }

    @Override
    @NonNull
    public final JSONObject getJSON() throws JSONException {
        final JSONObject json = super.getJSON();
        // The lowercase key "action" is added to the object the base classes already built, as a
        // JSON number.
        json.put("action", mAction);
        return json;
    }
}

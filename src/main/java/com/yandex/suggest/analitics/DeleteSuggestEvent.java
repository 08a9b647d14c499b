/*
 * Suggest event named SUGGEST_DELETE_SUGGEST that records how a suggest was deleted.
 */
package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteSuggestEvent extends BaseSuggestEvent {

    public final int mDeleteMethod;

    public DeleteSuggestEvent(int deleteMethod, @Nullable BaseSuggest suggest, @Nullable SuggestPosition position,
                              @Nullable String userText) {
        // No SuggestState is passed, so this event's JSON never contains UserParams or
        // SessionParams.
        super(suggest, position, null, "SUGGEST_DELETE_SUGGEST", userText);
        mDeleteMethod = deleteMethod;
    }

    @Override
    @NonNull
    public final JSONObject getJSON() throws JSONException {
        final JSONObject json = super.getJSON();
        // The delete method is written as a JSON number under DeleteMethod, after all the base
        // keys.
        json.put("DeleteMethod", mDeleteMethod);
        return json;
    }
}

/*
 * Suggest event named SUGGEST_FINISH_SESSION. It carries the given suggest, its position, the
 * state and the user text, plus a send type string supplied by the caller.
 */
package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.mvp.SuggestState;

import org.json.JSONException;
import org.json.JSONObject;

public class FinishSessionEvent extends BaseSuggestEvent {

    @NonNull
    public final String mSendTypeString;

    public FinishSessionEvent(@NonNull BaseSuggest suggest, @Nullable SuggestPosition position, @Nullable SuggestState state,
                              @Nullable String userText, @NonNull String sendTypeString) {
        super(suggest, position, state, "SUGGEST_FINISH_SESSION", userText);
        mSendTypeString = sendTypeString;
    }

    @Override
    @NonNull
    public final JSONObject getJSON() throws JSONException {
        final JSONObject json = super.getJSON();
        // SendType is added after the base keys, and the string is written exactly as given, with
        // no mapping.
        json.put("SendType", mSendTypeString);
        return json;
    }
}

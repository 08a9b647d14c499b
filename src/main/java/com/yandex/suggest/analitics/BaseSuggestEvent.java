/*
 * Adds suggest details to the base JSON. The suggest's position in its container, its text, type,
 * server source and, for some suggests, its URL go under SuggestParams_, and the user's typed text
 * goes under UserQuery. An absent position or suggest leaves its keys out, and a null user text is
 * written as an empty string.
 */
package com.yandex.suggest.analitics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.SuggestHelper;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.mvp.SuggestState;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseSuggestEvent extends BaseAnalyticsEvent {

    @Nullable
    public final BaseSuggest mSuggest;
    @Nullable
    public final SuggestPosition mSuggestPosition;
    @Nullable
    public final String mUserText;

    public BaseSuggestEvent(@Nullable BaseSuggest suggest, @Nullable SuggestPosition position,
                     @Nullable SuggestState suggestState, @NonNull String eventName, @Nullable String userText) {
        super(eventName, suggestState);
        mSuggest = suggest;
        mSuggestPosition = position;
        mUserText = userText;
    }

    @Override
    @NonNull
    public JSONObject getJSON() throws JSONException {
        final JSONObject json = super.getJSON();
        final JSONObject suggestParams = new JSONObject();

        SuggestPosition pos = mSuggestPosition;
        // Position, Row and Column are written only together, and only when a position was given.
        if (pos != null) {
            suggestParams.put("Position", pos.mPositionInContainer);
            suggestParams.put("Row", pos.mRow);
            suggestParams.put("Column", pos.mColumn);
        }

        final BaseSuggest suggest = mSuggest;
        if (suggest != null) {
            suggestParams.put("Text", suggest.mText);
            suggestParams.put("Type", suggest.getType());
            suggestParams.put("ServerSrc", suggest.mServerSrc);
            final int suggType = suggest.getType();
            // Url is added for navigation suggests, for types 2 and 3, and for any FullSuggest;
            // mUrl is read through a cast to FullSuggest.
            if (SuggestHelper.isNavigationSuggest(suggest)
                    || suggType == 2
                    || suggType == 3
                    || suggest instanceof FullSuggest
                    ) {
                suggestParams.put("Url", ((FullSuggest) suggest).mUrl);
            }
        }

        // SuggestParams_ is always written, as an empty object when neither a position nor a
        // suggest is set.
        json.put("SuggestParams_", suggestParams);
        json.put("UserQuery", getValueOrEmptyString(mUserText));
        return json;
    }
}

/*
 * Root of the JSON analytics events: it holds an event name and an optional snapshot of suggest
 * state. getJSON turns that state into nested UserParams and SessionParams objects, and subclasses
 * extend it by calling super.getJSON() and adding keys. toString renders the same JSON, so any
 * override of getJSON also changes the string form.
 */
package com.yandex.suggest.analitics;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.SearchContext;
import com.yandex.suggest.mvp.SuggestState;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAnalyticsEvent implements AnalyticsEvent {

    @NonNull
    public final String mEventName;

    @Nullable
    public final SuggestState mSuggestState;

    public BaseAnalyticsEvent(@NonNull String eventName, @Nullable SuggestState suggestState) {
        // A new SuggestState is built from the argument instead of keeping the caller's reference.
        // A null argument stays null, and then getJSON writes no user or session keys.
        mSuggestState = (suggestState != null ? new SuggestState(suggestState) : null);
        mEventName = eventName;
    }

    @NonNull
    public static String getValueOrEmptyString(@Nullable Object value) {
        // Null maps to "" and anything else to its toString(), so an Integer 213 becomes "213".
        return value != null ? value.toString() : "";
    }

    @Override
    @NonNull
    public final String getEventName() {
        return mEventName;
    }

    @NonNull
    public JSONObject getJSON() throws JSONException {
        final JSONObject json = new JSONObject();
        final SuggestState state = mSuggestState;
        // Without state, this level writes no keys and returns an empty object.
        if (state != null) {
            final JSONObject userParams = new JSONObject();
            userParams.put("YandexUid", getValueOrEmptyString(state.mUserIdentity.YandexUidCookie));
            userParams.put("Uuid", getValueOrEmptyString(state.mUserIdentity.Uuid));
            userParams.put("DeviceId", getValueOrEmptyString(state.mUserIdentity.DeviceId));
            // Latitude and longitude are joined with a semicolon, so 55.75 and 37.62 give
            // "55.75;37.62".
            userParams.put("LatLon", state.mLatitude + ";" + state.mLongitude);
            userParams.put("Region", getValueOrEmptyString(state.mRegionId));
            userParams.put("LangId", getValueOrEmptyString(state.mLangId));
            json.put("UserParams", userParams);

            final JSONObject sessionParams = new JSONObject();
            final SearchContext searchContext = state.mSearchContext;
            // A missing search context is written as an empty string rather than left out, so the
            // key is always present.
            sessionParams.put("SearchContext", searchContext == null ? "" : searchContext.getSearchQuery());
            sessionParams.put("Experiment", getValueOrEmptyString(state.mExperimentString));
            // Counts and flags are stored as strings, not as JSON numbers or booleans: a max count
            // of 5 becomes "5" and a true flag becomes "true".
            sessionParams.put("TextSuggsCount",
                    Integer.valueOf(state.mTextSuggestsMaxCount).toString());
            sessionParams.put("FactSuggsEnabled",
                    Boolean.valueOf(state.mFactConfiguration.mIsFactEnabled).toString());
            sessionParams.put("WriteHistoryEnabled",
                    Boolean.valueOf(state.mWriteSearchHistory).toString());
            sessionParams.put("ShowHistorySuggestEnabled",
                    Boolean.valueOf(state.mShowSearchHistory).toString());
            sessionParams.put("WordSuggsEnabled", Integer.toString(state.mWordConfiguration.suggestsCount));
            json.put("SessionParams", sessionParams);
        }
        return json;
    }

    @CallSuper
    @Override
    @NonNull
    public final String toString() {
        try {
            return getJSON().toString();
        } catch (JSONException e) {
            // an event that cannot be serialized is shown as an empty string
        }
        return "";
    }
}

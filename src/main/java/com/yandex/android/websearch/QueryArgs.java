/*
 * Carries a search's start arguments through a Parcel and back. writeToParcel and the private
 * Parcel constructor must keep the same field order: the query, two nested parcelables, the
 * partial URL, a count followed by name and value strings, the feature list, the history flag as
 * an int, the custom URL, both timestamps, then the zero-suggest flag as an int. CREATOR supplies
 * the class loader for the nested parcelables. getCustomParams turns the stored pairs into a
 * ParamMap, and DataConverter builds the read-only pair list from a map.
 */
package com.yandex.android.websearch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Everything a search is started with: the query and where it came from, extra request
 * parameters, features the result page may use, and when the search began.
 */
public final class QueryArgs implements Parcelable {
    public static final Parcelable.ClassLoaderCreator<QueryArgs> CREATOR = new Parcelable.ClassLoaderCreator<QueryArgs>() {
        @Override
        public QueryArgs createFromParcel(Parcel source, ClassLoader loader) {
            return new QueryArgs(source, loader);
        }

        @Override
        public QueryArgs createFromParcel(Parcel source) {
            // With no loader given, this class's own loader is used so the nested search context
            // and query source can still be resolved.
            return new QueryArgs(source, QueryArgs.class.getClassLoader());
        }

        @Override
        public QueryArgs[] newArray(int size) {
            return new QueryArgs[size];
        }
    };

    public final String mQuery;
    public final MobsearchSearchContext mSearchContext;
    public final QuerySource mQuerySource;
    public final String mPartialUrl;
    /** Extra request parameters, as DataConverter.paramMap2RoList gives them. */
    public final List<Pair<String, String>> mCustomParams;
    public final List<String> mSupportedFeatures;
    public final boolean mNeedSaveToHistory;
    public final String mCustomUrl;
    public final long mStartTimestamp;
    public final long mStartTimestampSys;
    public final boolean mRawZeroSuggest;

    public QueryArgs(String query, MobsearchSearchContext searchContext, QuerySource querySource, String partialUrl,
            List<Pair<String, String>> customParams, List<String> supportedFeatures, boolean needSaveToHistory,
            String customUrl, long startTimestamp, long startTimestampSys, boolean rawZeroSuggest) {
        mQuery = query;
        mSearchContext = searchContext;
        mQuerySource = querySource;
        mPartialUrl = partialUrl;
        mCustomParams = customParams;
        mSupportedFeatures = supportedFeatures;
        mNeedSaveToHistory = needSaveToHistory;
        mCustomUrl = customUrl;
        mStartTimestamp = startTimestamp;
        mStartTimestampSys = startTimestampSys;
        mRawZeroSuggest = rawZeroSuggest;
    }

    private QueryArgs(Parcel in, ClassLoader loader) {
        mQuery = in.readString();
        mSearchContext = in.readParcelable(loader);
        mQuerySource = in.readParcelable(loader);
        mPartialUrl = in.readString();
        // The count written before the pairs sizes this loop; each pair is read name first, then
        // value, so a count of 2 consumes four strings.
        int count = in.readInt();
        List<Pair<String, String>> params = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            params.add(new Pair<>(in.readString(), in.readString()));
        }
        // The unparcelled list is wrapped read-only, like the list DataConverter.paramMap2RoList
        // builds.
        mCustomParams = Collections.unmodifiableList(params);
        List<String> features = new ArrayList<>();
        in.readStringList(features);
        mSupportedFeatures = features;
        // Booleans travel as ints: 1 or 0 is written, and any nonzero value reads back as true.
        mNeedSaveToHistory = in.readInt() != 0;
        mCustomUrl = in.readString();
        mStartTimestamp = in.readLong();
        mStartTimestampSys = in.readLong();
        mRawZeroSuggest = in.readInt() != 0;
    }

    /** The extra request parameters as a fresh, changeable map. */
    public ParamMap getCustomParams() {
        ParamMap map = new ParamMap(mCustomParams.size());
        for (Pair<String, String> param : mCustomParams) {
            // With duplicate names the later pair wins: ("a","1") then ("a","2") leaves a mapped
            // to "2".
            map.mMap.put(param.getFirst(), param.getSecond());
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mQuery);
        dest.writeParcelable(mSearchContext, flags);
        dest.writeParcelable(mQuerySource, flags);
        dest.writeString(mPartialUrl);
        // The size goes first so the reader knows how many name and value strings follow.
        dest.writeInt(mCustomParams.size());
        for (Pair<String, String> param : mCustomParams) {
            dest.writeString(param.getFirst());
            dest.writeString(param.getSecond());
        }
        dest.writeStringList(mSupportedFeatures);
        dest.writeInt(mNeedSaveToHistory ? 1 : 0);
        dest.writeString(mCustomUrl);
        dest.writeLong(mStartTimestamp);
        dest.writeLong(mStartTimestampSys);
        dest.writeInt(mRawZeroSuggest ? 1 : 0);
    }

    /** A changeable map of values by key. */
    public static final class ParamMap {
        public final HashMap<Object, Object> mMap;

        public ParamMap(int capacity) {
            mMap = new HashMap<>(capacity);
        }

        /** As a permission request's answers: whether this permission was granted. */
        public boolean isPermissionGranted(String permission) {
            // Only a stored Boolean.TRUE counts; a missing key or any other value gives false.
            return Boolean.TRUE.equals(mMap.get(permission));
        }

        /** As a permission request's answers: whether any was asked and every one granted. */
        public boolean areAllPermissionsGranted() {
            // An empty map gives false. Otherwise the result is false only when some value equals
            // Boolean.FALSE, so a map holding true values alone gives true.
            return !mMap.isEmpty() && !mMap.containsValue(Boolean.FALSE);
        }
    }

    public static final class DataConverter {
        private DataConverter() {
        }

        /** The map's entries, as text, in a read-only list in the map's iteration order. */
        public static List<Pair<String, String>> paramMap2RoList(Map<?, ?> map) {
            List<Pair<String, String>> list = new ArrayList<>(map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // String.valueOf writes a null key or value as the text "null" instead of failing,
                // so the list never holds null entries.
                list.add(new Pair<>(String.valueOf(entry.getKey()), String.valueOf(entry.getValue())));
            }
            return Collections.unmodifiableList(list);
        }
    }
}

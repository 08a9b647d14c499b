/*
 * Forms the immutable core of every suggest. Subclasses supply getType() and may override the text
 * to search, the log type and the field dump. The full constructor sets all nine fields. The two
 * short ones fill in defaults: no string id, not deletable or insertable, and for the text-only
 * form also weight 0, unique id -1 and no log data. getStringTypeForLog() feeds both
 * getContainerShowParameters() and the logs, so an override changes both.
 */
package com.yandex.suggest.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Objects;

/**
 * Base of every suggest: its text, weight, where it came from and how it may be deleted.
 */
public abstract class BaseSuggest {
    /** The string id of a suggest that has none. */
    public static final String STR_UNIQUE_ID_UNKNOWN = "";

    @NonNull
    public final String mText;
    public final double mWeight;
    public final String mSourceType;
    public final String mServerSrc;
    @Nullable
    public final DataForLog mDataForLog;
    public final int mUniqueId;
    public final String mStrUniqueId;
    public final boolean mDeletable;
    public final boolean mInsertable;

    public BaseSuggest(final double weight, final int uniqueId, @Nullable final DataForLog dataForLog,
                       @NonNull final String text, final String sourceType, final String serverSrc,
                       final String strUniqueId, final boolean deletable, final boolean insertable) {
        mText = text;
        mWeight = weight;
        mSourceType = sourceType;
        mServerSrc = serverSrc;
        mDataForLog = dataForLog;
        mUniqueId = uniqueId;
        mStrUniqueId = strUniqueId;
        mDeletable = deletable;
        mInsertable = insertable;
    }

    /**
     * Keeps the given weight, id and log data. The string id is unknown, and the suggest is
     * neither deletable nor insertable.
     */
    public BaseSuggest(@NonNull final String text, final double weight, final String sourceType,
                       final String serverSrc, @Nullable final DataForLog dataForLog, final int uniqueId) {
        this(weight, uniqueId, dataForLog, text, sourceType, serverSrc, STR_UNIQUE_ID_UNKNOWN, false, false);
    }

    /**
     * Weight 0, unique id -1 and no log data. Only deletability is chosen by the caller.
     */
    public BaseSuggest(@NonNull final String text, final String sourceType, final String serverSrc,
                       final boolean deletable) {
        this(0.0d, -1, null, text, sourceType, serverSrc, STR_UNIQUE_ID_UNKNOWN, deletable, false);
    }

    public abstract int getType();

    /** The text that goes to the search line when the suggest is used. */
    @NonNull
    public String getTextToSearch() {
        return mText;
    }

    /**
     * Example: with no log data and source type "X" this returns "X". FactSuggest overrides it to
     * always return "fact".
     */
    public String getStringTypeForLog() {
        return mDataForLog != null ? mDataForLog.logType : mSourceType;
    }

    /** The partner key under which a custom (not history) suggest is deleted; null for history. */
    @Nullable
    public String getDeleteCustomSuggestKey() {
        // The returned key is the server src itself.
        return SuggestHelper.isHistorySrc(mServerSrc) ? null : mServerSrc;
    }

    @NonNull
    public HashMap<String, Object> getContainerShowParameters() {
        // Builds a new map on each call, so the caller may change it. Null fields become null
        // values, since HashMap allows them.
        final HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("src", mServerSrc);
        parameters.put("source", mSourceType);
        parameters.put("text", mText);
        parameters.put("client_type", getStringTypeForLog());
        return parameters;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final BaseSuggest that = (BaseSuggest) o;
        // Double.compare makes two NaN weights equal but keeps 0.0 and -0.0 apart. mText is
        // compared directly because it is non-null, and the other references go through
        // Objects.equals.
        return Double.compare(that.mWeight, mWeight) == 0 &&
                mUniqueId == that.mUniqueId &&
                mDeletable == that.mDeletable &&
                mInsertable == that.mInsertable &&
                mText.equals(that.mText) &&
                Objects.equals(mSourceType, that.mSourceType) &&
                Objects.equals(mServerSrc, that.mServerSrc) &&
                Objects.equals(mDataForLog, that.mDataForLog) &&
                Objects.equals(mStrUniqueId, that.mStrUniqueId);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares.
        return Objects.hash(mText, mWeight, mSourceType, mServerSrc, mDataForLog, mUniqueId,
                mStrUniqueId, mDeletable, mInsertable);
    }

    public String getFieldsToString() {
        // Puts one field per line. Subclasses append their own fields in the same "\n, name=value"
        // form.
        return "mText='" + mText + '\'' + "\n" +
                ", mWeight=" + mWeight + "\n" +
                ", mSourceType='" + mSourceType + '\'' + "\n" +
                ", mServerSrc='" + mServerSrc + '\'' + "\n" +
                ", mDataForLog=" + mDataForLog + "\n" +
                ", mUniqueId=" + mUniqueId + "\n" +
                ", mStrUniqueId='" + mStrUniqueId + '\'' + "\n" +
                ", mDeletable=" + mDeletable + "\n" +
                ", mInsertable=" + mInsertable;
    }

    @Override
    public String toString() {
        // Uses the runtime class name, so each subclass prints under its own name unless it
        // overrides toString.
        return getClass().getSimpleName() + "{" + getFieldsToString() + "}";
    }
}

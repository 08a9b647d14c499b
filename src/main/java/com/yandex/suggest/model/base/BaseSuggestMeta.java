/*
 * Holds the fields that all suggestion metadata kinds share: a type string, a network image, a set
 * of marks and log data. It gives them value semantics. equals and hashCode compare and mix all
 * four fields and treat null as a value of its own; subclasses extend both by calling the base
 * version first and then adding their own fields. The nested Builder gathers the shared fields as
 * mutable public state, and a concrete builder hands them to its subclass constructor in build().
 */
package com.yandex.suggest.model.base;

import androidx.annotation.Nullable;

import com.yandex.suggest.image.SuggestImageNetwork;
import com.yandex.suggest.model.DataForLog;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public abstract class BaseSuggestMeta {
    @Nullable
    public final String mType;
    @Nullable
    public final SuggestImageNetwork mNetworkImage;
    @Nullable
    public final Set mMarks;
    @Nullable
    public final DataForLog mDataForLog;

    public BaseSuggestMeta(@Nullable final String type,
                           @Nullable final SuggestImageNetwork networkImage,
                           @Nullable final Set marks,
                           @Nullable final DataForLog dataForLog) {
        mType = type;
        mNetworkImage = networkImage;
        mMarks = marks;
        mDataForLog = dataForLog;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class rather than using instanceof, so a fact meta and a
        // navigation meta with identical base fields never compare equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final BaseSuggestMeta that = (BaseSuggestMeta) obj;

        // Objects.equals treats two nulls as equal and otherwise calls equals on the first value.
        if (!Objects.equals(mType, that.mType)) {
            return false;
        }
        if (!Objects.equals(mNetworkImage, that.mNetworkImage)) {
            return false;
        }
        if (!Objects.equals(mDataForLog, that.mDataForLog)) {
            return false;
        }
        return Objects.equals(mMarks, that.mMarks);
    }

    /**
     * Subclasses append their own fields to this text and wrap it in toString; entries here are
     * separated by a comma and a newline.
     */
    public String getFieldsToString() {
        return "mType='" + mType + '\'' + ",\n" +
                "mNetworkImage=" + mNetworkImage + ",\n" +
                "mMarks=" + mMarks + ",\n" +
                "mDataForLog=" + mDataForLog;
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 fold in field order; a null field adds 0, so a meta with all
        // four fields null hashes to 0.
        int result = mType != null ? mType.hashCode() : 0;
        result = 31 * result + (mNetworkImage != null ? mNetworkImage.hashCode() : 0);
        result = 31 * result + (mMarks != null ? mMarks.hashCode() : 0);
        result = 31 * result + (mDataForLog != null ? mDataForLog.hashCode() : 0);
        return result;
    }

    /**
     * The fields are public, so mDataForLog, which has no setter, is filled by assigning the field
     * directly before build() is called.
     */
    public static abstract class Builder<T extends BaseSuggestMeta> {
        public String mType = null;
        public SuggestImageNetwork mSuggestImageNetwork;
        public Set mMarks;
        public DataForLog mDataForLog;

        public void setType(final String type) {
            mType = type;
        }

        public void setSuggestImageNetwork(final SuggestImageNetwork networkImage) {
            mSuggestImageNetwork = networkImage;
        }

        public void setMarks(final HashSet marks) {
            mMarks = marks;
        }

        public abstract BaseSuggestMeta build();
    }

}

/*
 * Metadata for fact suggestions, which adds a static drawable, a color string, a rating and a
 * reviews string to the shared base fields. equals and hashCode first delegate to the base
 * versions and then fold in the four extra fields in the same order, which keeps the two
 * consistent. toString wraps getFieldsToString, final here, in a labelled brace block. The nested
 * Builder inherits the shared fields, and build() passes all eight values to the constructor in a
 * single call.
 */
package com.yandex.suggest.model.fact;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.yandex.suggest.image.SuggestImageNetwork;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.base.BaseSuggestMeta;
import com.yandex.suggest.model.base.Rating;

import java.util.Objects;
import java.util.Set;

public class FactSuggestMeta extends BaseSuggestMeta {
    @Nullable
    public final Drawable mStaticImage;
    @Nullable
    public final String mColor;
    @Nullable
    public final Rating mRating;
    @Nullable
    public final String mReviews;

    public FactSuggestMeta(@Nullable final String type,
                           @Nullable final SuggestImageNetwork networkImage,
                           @Nullable final Drawable staticImage,
                           @Nullable final String color,
                           @Nullable final Rating rating,
                           @Nullable final String reviews,
                           @Nullable final Set marks,
                           @Nullable final DataForLog dataForLog) {
        super(type, networkImage, marks, dataForLog);
        mStaticImage = staticImage;
        mColor = color;
        mRating = rating;
        mReviews = reviews;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // The base check repeats the class test and compares the shared fields; any difference
        // there ends the comparison before the fact fields are read.
        if (!super.equals(obj)) {
            return false;
        }
        final FactSuggestMeta that = (FactSuggestMeta) obj;
        if (!Objects.equals(mStaticImage, that.mStaticImage)) {
            return false;
        }
        if (!Objects.equals(mColor, that.mColor)) {
            return false;
        }
        if (!Objects.equals(mRating, that.mRating)) {
            return false;
        }
        return Objects.equals(mReviews, that.mReviews);

    }

    @Override
    public final String getFieldsToString() {
        return super.getFieldsToString() + ",\n" +
                "mStaticImage=" + mStaticImage + ",\n" +
                "mColor=" + mColor + ",\n" +
                "mRating=" + mRating + ",\n" +
                "mReviews=" + mReviews;
    }

    @Override
    public int hashCode() {
        // Starting from the base hash makes the shared fields count; for example, with every field
        // null the result stays 0 through all four steps.
        int result = super.hashCode();
        result = 31 * result + (mStaticImage != null ? mStaticImage.hashCode() : 0);
        result = 31 * result + (mColor != null ? mColor.hashCode() : 0);
        result = 31 * result + (mRating != null ? mRating.hashCode() : 0);
        result = 31 * result + (mReviews != null ? mReviews.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FactSuggestMeta {" +
                getFieldsToString() +
                "}\n";
    }

    public static class Builder extends BaseSuggestMeta.Builder<FactSuggestMeta> {
        public Drawable mStaticImage;
        public String mColor;
        public Rating mRating;
        public String mReviews;

        /**
         * Argument order must match the constructor: type and network image first, then the four
         * fact fields, then marks and log data last.
         */
        @Override
        public final FactSuggestMeta build() {
            return new FactSuggestMeta(mType, mSuggestImageNetwork, mStaticImage, mColor,
                    mRating, mReviews, mMarks, mDataForLog);
        }
    }
}

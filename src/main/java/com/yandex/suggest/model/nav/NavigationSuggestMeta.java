/*
 * Metadata for navigation suggestions, which adds age, rating, a warning, a show-counter URI, a
 * suggestion string and a disclaimer to the shared base fields. The constructor packs the three
 * warning inputs into a Warning value object, so mWarn is never null even when every warning input
 * is empty. equals and hashCode build on the base versions: equals checks every extra field, while
 * hashCode mixes all of them except the disclaimer. The nested Builder holds the inputs as public
 * fields with defaults of no warning text, length 0, not expanded and no counter URI, and build()
 * hands them to the constructor.
 */
package com.yandex.suggest.model.nav;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.yandex.suggest.image.SuggestImageNetwork;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.base.BaseSuggestMeta;
import com.yandex.suggest.model.base.Rating;

import java.util.Set;

public class NavigationSuggestMeta extends BaseSuggestMeta {
    @Nullable
    public final String mAge;
    @Nullable
    public final Rating mRating;
    public final Warning mWarn;
    @Nullable
    public final Uri mShowCounterUrl;
    @Nullable
    public final String mSuggestion;
    @Nullable
    public final String mDisclaimer;

    public NavigationSuggestMeta(@Nullable final String type,
                                 @Nullable final SuggestImageNetwork networkImage,
                                 @Nullable final String age,
                                 @Nullable final String warn,
                                 final int warnLen,
                                 final boolean warnExpanded,
                                 @Nullable final Uri showCounterUrl,
                                 @Nullable final Set marks,
                                 @Nullable final Rating rating,
                                 @Nullable final String suggestion,
                                 @Nullable final String disclaimer,
                                 @Nullable final DataForLog dataForLog) {
        super(type, networkImage, marks, dataForLog);
        mAge = age;
        mRating = rating;
        // Built every time, so equals and hashCode call Warning methods without a null check; with
        // warn null, length 0 and false, the result equals any other Warning built from the same
        // inputs.
        mWarn = new Warning(warn, warnLen, warnExpanded);
        mShowCounterUrl = showCounterUrl;
        mSuggestion = suggestion;
        mDisclaimer = disclaimer;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        final NavigationSuggestMeta that = (NavigationSuggestMeta) obj;
        // Each nullable field follows the same pattern: if this side is null the other must be
        // null too, otherwise that field's equals decides.
        if (mRating != null ? !mRating.equals(that.mRating) : that.mRating != null) {
            return false;
        }
        if (mAge != null ? !mAge.equals(that.mAge) : that.mAge != null) {
            return false;
        }
        // No null guard is needed here because the constructor always assigns a Warning.
        if (!mWarn.equals(that.mWarn)) {
            return false;
        }
        if (mSuggestion != null ? !mSuggestion.equals(that.mSuggestion) : that.mSuggestion != null) {
            return false;
        }
        if (mDisclaimer != null ? !mDisclaimer.equals(that.mDisclaimer) : that.mDisclaimer != null) {
            return false;
        }
        return mShowCounterUrl != null ? mShowCounterUrl.equals(that.mShowCounterUrl) : that.mShowCounterUrl == null;
    }

    @Override
    public String getFieldsToString() {
        // Joins entries with a newline followed by a leading comma, unlike the base's trailing
        // comma and newline; it prints fixed null entries for image and click-URL labels that
        // match no field here, and it leaves mDisclaimer out.
        return super.getFieldsToString() + "\n" +
                ", mImage=null" + '\n' +
                ", mSafeClickUrl=null" + '\n' +
                ", mAge='" + mAge + '\'' + '\n' +
                ", mWarn='" + mWarn + '\'' + '\n' +
                ", mRating='" + mRating + '\'' + '\n' +
                ", mSuggestion='" + mSuggestion + '\'' + '\n' +
                ", mShowCounterUrl=" + mShowCounterUrl;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Rating and age each multiply the running value by 31*31 instead of 31; mDisclaimer is
        // not mixed in, which still gives equal objects equal hashes because equals checks every
        // field hashed here.
        result = 31 * 31 * result + (mRating != null ? mRating.hashCode() : 0);
        result = 31 * 31 * result + (mAge != null ? mAge.hashCode() : 0);
        result = 31 * result + mWarn.hashCode();
        result = 31 * result + (mSuggestion != null ? mSuggestion.hashCode() : 0);
        result = 31 * result + (mShowCounterUrl != null ? mShowCounterUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NavigationSuggestMeta {" +
                getFieldsToString() +
                "}\n";
    }

    /**
     * Immutable value grouping the warning text, its length and whether it is shown expanded.
     */
    public static class Warning {
        @Nullable
        public final String mWarn;
        public final int mWarnLen;
        public final boolean mWarnExpanded;

        /**
         * warnLen is a boxed Integer that is unboxed on assignment, so passing null throws
         * NullPointerException; the outer constructor always passes a primitive int.
         */
        public Warning(@Nullable final String warn, final Integer warnLen, final boolean warnExpanded) {
            mWarn = warn;
            mWarnLen = warnLen;
            mWarnExpanded = warnExpanded;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            // instanceof is enough here because equals and hashCode are final, so no subclass can
            // override them and break symmetry.
            if (!(o instanceof Warning)) {
                return false;
            }
            final Warning warning = (Warning) o;
            return mWarnExpanded == warning.mWarnExpanded &&
                    mWarnLen == warning.mWarnLen &&
                    (mWarn != null ? mWarn.equals(warning.mWarn) : warning.mWarn == null);
        }

        @Override
        public final int hashCode() {
            int result = mWarn != null ? mWarn.hashCode() : 0;
            result = 31 * result + mWarnLen;
            // Boolean.hashCode yields 1231 for true and 1237 for false; for example, null text,
            // length 0 and false give (0*31+0)*31+1237 = 1237.
            result = 31 * result + (Boolean.valueOf(mWarnExpanded).hashCode());
            return result;
        }

        @Override
        public final String toString() {
            return "Warning{" +
                    "mWarn='" + mWarn + '\'' + '\n' +
                    ", mWarnLen=" + mWarnLen + '\n' +
                    ", mWarnExpanded=" + mWarnExpanded +
                    "}\n";
        }
    }

    public static class Builder extends BaseSuggestMeta.Builder<NavigationSuggestMeta> {
        @Nullable
        public String mAge;
        @Nullable
        public Rating mRating;
        @Nullable
        public String mWarn = null;
        /**
         * With these defaults, a builder whose warning setters are never called still produces a
         * Warning with no text, length 0 and collapsed state.
         */
        public int mWarnLen = 0;
        /**
         * mWarnExpanded, mSuggestion and mDisclaimer have no setters and are filled by assigning
         * the public fields directly.
         */
        public boolean mWarnExpanded;
        @Nullable
        public String mSuggestion;
        @Nullable
        public Uri mShowCounterUrl = null;
        @Nullable
        public String mDisclaimer;

        public void setAge(final String age) {
            mAge = age;
        }

        public void setRating(final Rating rating) {
            mRating = rating;
        }

        public void setWarn(final String warn) {
            mWarn = warn;
        }

        public void setWarnLen(final int warnLen) {
            mWarnLen = warnLen;
        }

        public void setShowCounterUrl(final Uri showCounterUrl) {
            mShowCounterUrl = showCounterUrl;
        }

        @Override
        public NavigationSuggestMeta build() {
            // Argument order follows the constructor: the warning inputs come after age, then
            // counter URI, marks, rating, suggestion, disclaimer and log data.
            return new NavigationSuggestMeta(mType, mSuggestImageNetwork, mAge, mWarn, mWarnLen, mWarnExpanded,
                    mShowCounterUrl, mMarks, mRating, mSuggestion, mDisclaimer, mDataForLog);
        }
    }
}

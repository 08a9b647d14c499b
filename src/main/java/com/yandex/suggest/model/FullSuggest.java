/*
 * Forms the base of suggests that open a URL, adding the url, a referer, required url params and a
 * description to the picked-suggest fields. All of them are final, so a change of target is made
 * through copyWithUrlChange, which each subclass implements to return a new object of its own
 * type. equals and hashCode extend the parent's checks with these four fields.
 */
package com.yandex.suggest.model;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Objects;

/**
 * A suggest that leads to a URL: the decorators add the required params and the referer and
 * make a copy through {@link #copyWithUrlChange}.
 */
public abstract class FullSuggest extends IntentSuggest {
    @NonNull
    public final Uri mUrl;
    @Nullable
    public final String mReferer;
    @Nullable
    public final Map<String, String> mUrlRequiredParams;
    @NonNull
    public final String mDescription;

    public FullSuggest(@NonNull final String text, final double weight, @NonNull final Uri url,
                       @Nullable final String referer, @Nullable final Map<String, String> urlRequiredParams,
                       final String sourceType, final String serverSrc, @Nullable final DataForLog dataForLog,
                       final int uniqueId, final String strUniqueId,
                       final boolean deletable, final boolean insertable, @Nullable final String description) {
        // Passes the arguments on in the order the parent constructor takes them, weight first.
        super(weight, uniqueId, dataForLog, text, sourceType, serverSrc, strUniqueId, deletable, insertable);
        mUrl = url;
        mReferer = referer;
        mUrlRequiredParams = urlRequiredParams;
        mDescription = description;
    }

    /**
     * DivSuggest, for one, uses only the url and drops the other two arguments.
     */
    @NonNull
    public abstract FullSuggest copyWithUrlChange(@NonNull Uri url, @Nullable String referer,
                                                  @Nullable Map<String, String> urlRequiredParams);

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Checks the exact class before the parent's fields, so suggests of different subclasses
        // are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final FullSuggest that = (FullSuggest) o;
        // Compares all four added fields with Objects.equals, which treats two nulls as equal.
        return Objects.equals(mUrl, that.mUrl) &&
                Objects.equals(mReferer, that.mReferer) &&
                Objects.equals(mUrlRequiredParams, that.mUrlRequiredParams) &&
                Objects.equals(mDescription, that.mDescription);
    }

    @Override
    public int hashCode() {
        // Hashes the parent's hash together with the same four fields that equals compares.
        return Objects.hash(super.hashCode(), mUrl, mReferer, mUrlRequiredParams, mDescription);
    }

    @Override
    public String getFieldsToString() {
        // Appends the four added fields after the lines from the parent.
        return super.getFieldsToString() + "\n" +
                ", mUrl=" + mUrl + "\n" +
                ", mReferer='" + mReferer + '\'' + "\n" +
                ", mUrlRequiredParams=" + mUrlRequiredParams + "\n" +
                ", mDescription='" + mDescription + '\'';
    }
}

/*
 * Models a suggestion that carries a short URL and an optional navigation meta object on top of
 * the shared object-suggest fields. The constructor forwards almost everything to ObjectSuggest
 * and takes log data from the meta when none is given. copyWithUrlChange rebuilds the object with
 * a new target, title and images and keeps every other field. Equality, hashing, show parameters
 * and the debug string each extend the superclass result with the short URL and meta.
 */
package com.yandex.suggest.model;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.nav.NavigationSuggestMeta;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class NavigationSuggest extends ObjectSuggest {

    @NonNull
    public final String mShortUrl;
    /**
     * May be null: equals and hashCode compare it with null-safe helpers, and ObjectSuggest emits
     * a null type for it in the show parameters.
     */
    public final NavigationSuggestMeta mMeta;

    @Override
    public NavigationSuggestMeta getMeta() {
        return mMeta;
    }

    public NavigationSuggest(@NonNull final String text,
                             @NonNull final String description,
                             final double weight,
                             @NonNull final String shortUrl,
                             @NonNull final Uri uri,
                             @NonNull final String title,
                             @NonNull final Map<String, String> additionalImages,
                             @NonNull final String sourceType,
                             @NonNull final String searchSrc,
                             @Nullable final DataForLog dataForLog,
                             final NavigationSuggestMeta meta,
                             int uniqueId,
                             @NonNull String strUniqueId,
                             final boolean hasDeleteTarget, final boolean hasRemoveFromHistoryTarget) {
        // When no log data is passed but a meta exists, the meta's mDataForLog is used instead. An
        // explicit dataForLog always wins, and with both null the superclass gets null.
        super(text, weight, uri, title, additionalImages, sourceType,
                searchSrc,
                ((dataForLog == null && meta != null) ? meta.mDataForLog : dataForLog),
                uniqueId, strUniqueId, hasDeleteTarget, hasRemoveFromHistoryTarget, description);
        this.mShortUrl = shortUrl;
        this.mMeta = meta;
    }

    @Override
    public NavigationSuggest copyWithUrlChange(@NonNull final Uri url, @NonNull final String secondLineText, @NonNull final Map<String, String> images) {
        // Goes through getMeta() rather than reading mMeta directly, so a subclass that narrows
        // getMeta feeds its own meta into the copy.
        return new NavigationSuggest(mText, mDescription, mWeight, mShortUrl, url, secondLineText, images,
                mSourceType, mServerSrc, mDataForLog, getMeta(), mUniqueId, mStrUniqueId, mDeletable, mInsertable);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        NavigationSuggest that = (NavigationSuggest) o;
        // The superclass check has already matched the shared fields, so only the short URL and
        // meta are added here.
        return mShortUrl.equals(that.mShortUrl) &&
                Objects.equals(mMeta, that.mMeta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mShortUrl, mMeta);
    }

    @NonNull
    @Override
    public final HashMap<String, Object> getContainerShowParameters() {
        // Copies the superclass map, which already holds the meta type from ObjectSuggest, then
        // adds the short URL under short_url.
        final HashMap<String, Object> parameters = new HashMap<>(super.getContainerShowParameters());
        parameters.put("short_url", mShortUrl);
        return parameters;
    }

    @Override
    public final String getFieldsToString() {
        return super.getFieldsToString() + "\n" +
                ", mShortUrl='" + mShortUrl + '\'' + "\n" +
                ", mMeta=" + mMeta;
    }

    @Override
    public String toString() {
        return "NavigationSuggest{" + getFieldsToString() + "}\n";
    }

    @Override
    public String getStringTypeForLog() {
        return "nav";
    }

    @Override
    public int getType() {
        // navigation suggest type
        return 1;
    }
}

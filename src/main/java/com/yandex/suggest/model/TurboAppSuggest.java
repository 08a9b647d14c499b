/*
 * Specialises NavigationSuggest with a caller-supplied type code that getType reports and equality
 * compares. Its constructor passes null log data, unknown ids and false for
 * hasRemoveFromHistoryTarget. copyWithUrlChange rebuilds a TurboAppSuggest, so copies keep the
 * subclass and the type code.
 */
package com.yandex.suggest.model;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.yandex.suggest.model.nav.NavigationSuggestMeta;
import com.yandex.suggest.model.nav.TurboAppSuggestMeta;

import java.util.Map;
import java.util.Objects;

/**
 * Подсказка "турбо-приложения".
 */
public class TurboAppSuggest extends NavigationSuggest {
    public final int mTurboAppType;

    @Override
    public final NavigationSuggestMeta getMeta() {
        // The cast always succeeds because the only constructor requires a TurboAppSuggestMeta and
        // mMeta is final.
        return (TurboAppSuggestMeta) mMeta;
    }

    public TurboAppSuggest(@NonNull final String text, @NonNull final String description,
                           final double weight, @NonNull final String shortUrl,
                           @NonNull final Uri turboUri,
                           @NonNull final String turboAppName,
                           @NonNull final Map<String, String> images,
                           @NonNull final String sourceType,
                           @NonNull final String serverSrc,
                           final int turboType,
                           @NonNull final TurboAppSuggestMeta meta,
                           final boolean canDelete) {
        // With null log data here, NavigationSuggest falls back to meta.mDataForLog whenever meta
        // is non-null.
        super(text, description, weight, shortUrl, turboUri, turboAppName,
                images, sourceType, serverSrc, null/*нет логовой инфы*/,
                meta, -1, STR_UNIQUE_ID_UNKNOWN, canDelete, false);
        this.mTurboAppType = turboType;
    }

    @Override
    public final NavigationSuggest copyWithUrlChange(@NonNull final Uri url, @NonNull final String title,
                                                     @NonNull final Map<String, String> images) {
        return new TurboAppSuggest(mText, mDescription, mWeight, mShortUrl, url, title, images,
                mSourceType, mServerSrc, mTurboAppType, (TurboAppSuggestMeta) mMeta, mDeletable);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TurboAppSuggest that = (TurboAppSuggest) o;
        // The superclass check already covers the short URL and meta, so only the type code is
        // added.
        return mTurboAppType == that.mTurboAppType;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), mTurboAppType);
    }

    @Override
    public final String toString() {
        return "TurboAppSuggest{" + getFieldsToString() + "}\n";
    }

    @Override
    public final int getType() {
        // Returns whatever value was passed in. SuggestHelper.isNavigationSuggest still returns
        // true for this class through its instanceof check.
        return mTurboAppType;
    }

}

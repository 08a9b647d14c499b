/*
 * Tags a NavigationSuggest with a fixed type code of 4 and its own toString label. Construction
 * forwards every argument unchanged, and equality, hashing and copying are inherited.
 */
package com.yandex.suggest.model;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.nav.NavigationSuggestMeta;

import java.util.Map;

/**
 * Навигационная подсказка с URL.
 */

public class UrlSuggest extends NavigationSuggest {

    /**
     * Because the inherited equals compares exact classes, a UrlSuggest is never equal to a
     * NavigationSuggest built from the same arguments.
     */
    public UrlSuggest(@NonNull final String text,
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
                      final boolean hasDeleteTarget,
                      final boolean hasRemoveFromHistoryTarget) {
        super(text, description, weight, shortUrl, uri, title, additionalImages, sourceType,
                searchSrc, dataForLog, meta, uniqueId, strUniqueId, hasDeleteTarget, hasRemoveFromHistoryTarget);
    }

    /**
     * 4 is one of the codes SuggestHelper.isNavigationSuggest accepts, so this class is recognised
     * both by code and by instanceof.
     */
    @Override
    public int getType() {
        // url suggest type
        return 4;
    }

    @Override
    public String toString() {
        return "UrlSuggest{" + getFieldsToString() + "}\n";
    }
}

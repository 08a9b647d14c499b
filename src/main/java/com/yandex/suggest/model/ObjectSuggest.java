/*
 * Adds to FullSuggest an abstract meta accessor and puts that meta's type into the container show
 * parameters. Subclasses supply the meta.
 */
package com.yandex.suggest.model;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.model.base.BaseSuggestMeta;

import java.util.HashMap;
import java.util.Map;

/**
 * Базовый класс для объектных (ну, выпадающая карточка - объект, все дела) саджестов
 */

public abstract class ObjectSuggest extends FullSuggest {

    /**
     * Implementations may return null, and getContainerShowParameters below handles that case.
     */
    public abstract BaseSuggestMeta getMeta();

    public ObjectSuggest(@NonNull String text, double weight, @NonNull Uri url, @NonNull String secondLineText,
                         @NonNull Map<String, String> additionalImages, @NonNull String sourceType, @NonNull String searchSrc,
                         @Nullable DataForLog dataForLog, int uniqueId, @NonNull String strUniqueId, boolean hasDeleteTarget,
                         boolean hasRemoveFromHistoryTarget, @NonNull String description) {
        super(text, weight, url, secondLineText, additionalImages, sourceType, searchSrc, dataForLog,
                uniqueId, strUniqueId,
                hasDeleteTarget, hasRemoveFromHistoryTarget, description);
    }

    @NonNull
    @Override
    public HashMap<String, Object> getContainerShowParameters() {
        // Works on a copy of the superclass map, so the parent's result is never modified. The
        // type entry is stored as null when there is no meta, which HashMap accepts, so the key is
        // present either way.
        final HashMap<String, Object> parameters = new HashMap<>(super.getContainerShowParameters());
        final BaseSuggestMeta meta = getMeta();
        parameters.put("type", meta == null ? null : meta.mType);
        return parameters;
    }

}

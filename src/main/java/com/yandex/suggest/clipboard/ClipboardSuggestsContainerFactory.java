/*
 * Holds a URL converter and a suggest state for clipboard suggest containers, and stores both
 * references as given, without checking them.
 */
package com.yandex.suggest.clipboard;

import androidx.annotation.NonNull;

import com.yandex.suggest.UrlConverter;
import com.yandex.suggest.mvp.SuggestState;

public class ClipboardSuggestsContainerFactory {

    @NonNull
    public final UrlConverter mUrlConverter;
    @NonNull
    public final SuggestState mSuggestState;

    public ClipboardSuggestsContainerFactory(@NonNull UrlConverter urlConverter, @NonNull SuggestState suggestState) {
        mUrlConverter = urlConverter;
        mSuggestState = suggestState;
    }
}

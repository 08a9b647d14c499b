package com.yandex.suggest;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Turns a text that the user typed or copied into the url it stands for, or null when it is none.
 */
public interface UrlConverter {
    @Nullable
    Uri convertToUri(@Nullable String url);
}

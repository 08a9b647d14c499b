package com.yandex.suggest;

import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * What the user searched before: the suggest server gets it with the next request.
 */
public interface SearchContext extends Parcelable {
    @Nullable
    String getSearchQuery();
}

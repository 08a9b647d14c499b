package com.yandex.smartcam.screen.history;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProvider$$ExternalSyntheticLambda2;

import dagger.Lazy;

/**
 * Holds the preferences and the change listener for the history "is new" flag.
 */
public final class HistoryIsNewController {

    /**
     * dagger.Lazy delays creating the preferences until activate first reads them.
     */
    public final Lazy prefs;

    /**
     * Null until some caller assigns it; check it before use, as activate does.
     */
    @Nullable
    public FavoritesMenuItemProvider$$ExternalSyntheticLambda2 isNewChangedListener;

    //region Lifecycle

    public HistoryIsNewController(@NonNull final Lazy prefs) {
        this.prefs = prefs;
    }

    //endregion

}

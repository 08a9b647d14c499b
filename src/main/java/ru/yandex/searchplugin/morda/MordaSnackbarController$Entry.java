/*
 * A snackbar paired with its integer type in final fields; the entry stack removes entries by this
 * type.
 */
package ru.yandex.searchplugin.morda;

import com.google.android.material.snackbar.Snackbar;

public final class MordaSnackbarController$Entry {
    public final Snackbar mSnackbar;
    public final int mType;

    public MordaSnackbarController$Entry(int type, Snackbar snackbar) {
        this.mType = type;
        this.mSnackbar = snackbar;
    }
}

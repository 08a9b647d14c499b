/*
 * A YandexSnackbar subtype for interception messages; it adds no behaviour and passes the parent
 * view and model straight to the base constructor.
 */
package com.yandex.browser.search;

import android.view.View;

import androidx.annotation.NonNull;

import ru.yandex.searchplugin.snackbar.SnackbarModel;
import ru.yandex.searchplugin.snackbar.YandexSnackbar;

public final class InterceptionMessageSnackbar extends YandexSnackbar {

    public InterceptionMessageSnackbar(@NonNull View view, @NonNull SnackbarModel snackbarModel) {
        super(view, snackbarModel);
    }
}

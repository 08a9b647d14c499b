package com.yandex.browser.newfavorites;

import kotlin.jvm.functions.Function1;

/**
 * The builder configurators of the bookmark tableau and copied-link snackbars (kinds 0, 1 and 2).
 * Which icon or action each one sets is in no file, so each kind throws.
 */
public final class NewFavoritesSnackbars$$ExternalSyntheticLambda0 implements Function1<Object, Object> {
    public final NewFavoritesSnackbars snackbars;
    public final int kind;

    public NewFavoritesSnackbars$$ExternalSyntheticLambda0(NewFavoritesSnackbars snackbars, int kind) {
        this.snackbars = snackbars;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        throw new IllegalStateException("kind " + kind + ": body in no file");
    }
}

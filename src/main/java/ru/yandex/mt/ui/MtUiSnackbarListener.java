package ru.yandex.mt.ui;

/**
 * Reacts to the action button of a snackbar shown through {@link MtUiSnackbarHelper}.
 */
public abstract class MtUiSnackbarListener {
    public abstract void onAccept();
}

package ru.yandex.searchplugin.morda;

/**
 * Shown-state holder of a {@link MordaSnackbarController}: {@link #size} is the state value that
 * SdkComponentHolder2.remove() checks and resets, and {@link #array} is the ObserverList whose
 * observers it walks when a shown snackbar is removed.
 */
public final class MordaSnackbarShownState {
    public int size;
    public Object array;
}

/*
 * Holds one process-wide, insertion-ordered static set of snackbar instances.
 */
package ru.yandex.searchplugin.snackbar;

import java.util.LinkedHashSet;

public abstract class YandexSnackarManager {
    public static final LinkedHashSet<YandexSnackbar> snackbars = new LinkedHashSet<>();
}

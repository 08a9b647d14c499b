/*
 * Supplies an Optional that may hold the snackbar back dispatcher.
 */
package ru.yandex.searchplugin.snackbar;

import com.yandex.yatagan.Optional;

public interface AccessibilitySnackbarDependencies {
    Optional getAccessibilitySnackbarBackDispatcher();
}

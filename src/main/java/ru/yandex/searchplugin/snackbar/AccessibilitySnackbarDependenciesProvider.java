/*
 * Gives access to the snackbar accessibility dependencies object.
 */
package ru.yandex.searchplugin.snackbar;

public interface AccessibilitySnackbarDependenciesProvider {
    AccessibilitySnackbarDependencies getAccessibilitySnackbarDependencies();
}

/*
 * Three states of a permission request: never asked, answered, or with its dialog on screen.
 */
package ru.yandex.searchplugin.permission;

public enum PermissionRequestState {
    NEVER_REQUESTED,
    HAS_ANSWER,
    DIALOG_ON_SCREEN
}

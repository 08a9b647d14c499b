/*
 * Declares an empty listener interface; PermissionErrorView keeps one nullable instance of it.
 */
package ru.yandex.mt.translate.dialog.mode.views;

public interface PermissionErrorView$PermissionErrorListener {
}

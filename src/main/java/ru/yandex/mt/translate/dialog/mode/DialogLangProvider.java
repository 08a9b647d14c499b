/*
 * Declares an interface with no methods.
 */
package ru.yandex.mt.translate.dialog.mode;

public interface DialogLangProvider {
}

package ru.yandex.mt.translate.dialog.mode;

/**
 * Declares an interface with no methods.
 */
public interface DialogToolbarListener {
}

package ru.yandex.mt.translate.lang.chooser;

/**
 * Declares no methods; it serves only as a type.
 */
public interface LangChooserTitleListener {
}

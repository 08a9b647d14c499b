package ru.yandex.mt.translate.lang.chooser;

/**
 * Declares no methods. The toolbar casts it to LangChooserViewAbs, so other implementations fail
 * at the cast.
 */
public interface LangChooserToolbarListener {
}

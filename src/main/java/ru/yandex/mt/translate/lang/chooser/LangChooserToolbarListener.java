package ru.yandex.mt.translate.lang.chooser;

/**
 * Told when a language of the chooser's toolbar is tapped.
 */
public interface LangChooserToolbarListener {
    void onToolbarLangSelected(LangChooserItem lang);
}

package ru.yandex.mt.translate.lang.chooser;

/**
 * Told when the back button of the chooser's title is tapped.
 */
public interface LangChooserTitleListener {
    void onBackButtonClicked();
}

/*
 * Contract for the translation popup: measuring its height for a text, showing it at a Y position,
 * moving it, and hiding it.
 */
package com.yandex.wordtranslation.presentation;

public interface WordTranslationView {

    int calculatePopupHeight(String text);

    void hideTranslation();

    boolean isIncognito();

    void isNeuroPage();

    void showTranslation(int positionY, String text);

    void showTranslationImmediately(int positionY, String text);

    void updatePositionY(int positionY);
}

/*
 * Inert implementation of both the translation view and the screen dimensions: every size is 0,
 * isIncognito is false, and every void method does nothing. WordTranslationLogic starts with these
 * instances, so its popup cannot appear until real ones are assigned.
 */
package com.yandex.wordtranslation.presentation;

public final class WordTranslationView$STUB implements ScreenDimensionsDelegate, WordTranslationView {
    public static final WordTranslationView$STUB DIMENSIONS_INSTANCE;
    public static final WordTranslationView$STUB INSTANCE;

    @Override
    public boolean isIncognito() {
        return false;
    }

    @Override
    public int getTopOffset() {
        return 0;
    }

    @Override
    public int getContextMenuPopupHeight() {
        return 0;
    }

    @Override
    public int getScreenDimensionHeight() {
        return 0;
    }

    @Override
    public void isNeuroPage() {
    }

    @Override
    public void hideTranslation() {
    }

    @Override
    public void showTranslation(int selectionY, String translatedText) {
    }

    @Override
    public int calculatePopupHeight(String text) {
        return 0;
    }

    @Override
    public void updatePositionY(int positionY) {
    }

    @Override
    public void showTranslationImmediately(int positionY, String text) {
    }

    static  {
        // Two distinct instances, one for each role, though they behave identically.
        DIMENSIONS_INSTANCE = new WordTranslationView$STUB();
        INSTANCE = new WordTranslationView$STUB();
    }
}

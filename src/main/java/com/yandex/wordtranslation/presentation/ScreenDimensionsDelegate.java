package com.yandex.wordtranslation.presentation;

/**
 * Screen dimensions provider
 */
public interface ScreenDimensionsDelegate {
    /**
     * Height of area, reserved for status bar and the
     * top panel of the current tab.
     */
    int getTopOffset();

    /**
     * @return height of the context menu, which is used when user selects text
     */
    int getContextMenuPopupHeight();

    /**
     * @return total pixel height of screen space used by the page
     */
    int getScreenDimensionHeight();
}

package com.yandex.browser.books.theme;

/**
 * Used to change theme of the component.
 */
public interface ReaderTheme$Themeable {
    /**
     * The theme passed in carries only resource ids. Implementations resolve them and apply them
     * to their own views.
     */
    void changeTheme(ReaderTheme theme);
}

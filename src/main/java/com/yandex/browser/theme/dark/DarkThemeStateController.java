package com.yandex.browser.theme.dark;

import com.yandex.browser.base.utils.Observable;

/**
 * The app theme state holder as its users take it; DarkThemeStateControllerImpl is the one kept
 * by the application component.
 */
public interface DarkThemeStateController extends Observable {
}

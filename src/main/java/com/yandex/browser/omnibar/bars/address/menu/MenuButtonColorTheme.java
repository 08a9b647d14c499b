/*
 * Lists every visual state the menu button can show. Default, incognito and dark each have four
 * states: plain, highlighted, power saving and new messages. The Google import states follow, for
 * the default and dark looks.
 */
package com.yandex.browser.omnibar.bars.address.menu;

/**
 * MenuButtonController passes values() to ImageStateSwitcher, so each constant added here also
 * becomes a state the switcher gets.
 */
public enum MenuButtonColorTheme
{
    DefaultTheme,
    DefaultThemeHighlighted,
    DefaultThemePowerSavingMode,
    DefaultThemeNewMessages,
    IncognitoTheme,
    IncognitoThemeHighlighted,
    IncognitoThemePowerSavingMode,
    IncognitoThemeNewMessages,
    DarkTheme,
    DarkThemeHighlighted,
    DarkThemePowerSavingMode,
    DarkThemeNewMessages,
    ImportGoogleInProgress,
    ImportGoogleSucceed,
    ImportGoogleFailed,
    DarkThemeImportGoogleInProgress,
    DarkThemeImportGoogleSucceed,
    DarkThemeImportGoogleFailed;

    MenuButtonColorTheme()
    {
    }
}

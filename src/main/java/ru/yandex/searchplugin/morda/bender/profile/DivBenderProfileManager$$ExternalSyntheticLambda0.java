/*
 * Dark theme observer whose state-change callback does nothing at all.
 */
package ru.yandex.searchplugin.morda.bender.profile;

import com.yandex.browser.theme.dark.DarkTheme$Observer;

public final class DivBenderProfileManager$$ExternalSyntheticLambda0 implements DarkTheme$Observer {
    @Override
    public final void onDarkThemeStateChanged() {
    }
}

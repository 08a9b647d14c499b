/*
 * Back-navigation handler whose onBackPressed always returns false, whatever the state.
 */
package com.yandex.app.lib.preferences;

import com.yandex.browser.preferences.navigation.BackNavigationHandler;

public final class BackPressSuppressor implements BackNavigationHandler {

    @Override
    public final boolean onBackPressed() {
        return false;
    }
}

/*
 * Dependency type built from the common preferences wrapper and handed to the beta mode
 * navigator's constructor.
 */
package com.yandex.browser.yazeka.beta.mode.common;

import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;

public final class YazekaBetaModeTutorialPreferences {
    public YazekaBetaModeTutorialPreferences(CommonPreferencesWrapperImpl commonPreferencesWrapperImpl) {
    }
}

/*
 * Exposes only the app theme, as a property that can be read and written.
 */
package com.yandex.auth.authenticator.settings

import com.yandex.auth.authenticator.ui.items.AppTheme

interface ThemeSettings {
    var appTheme: AppTheme
}

package com.yandex.passport.common.ui

import androidx.compose.runtime.Composable
import androidx.core.os.isPassportInDarkMode

/** Passport's Material theme for a screen shown in [appTheme]: light, dark, or the system's. */
@Composable
fun PassportTheme(appTheme: AppTheme, content: @Composable () -> Unit) {
    com.yandex.passport.common.ui.compose.theme.PassportTheme(isPassportInDarkMode(appTheme), content = content)
}

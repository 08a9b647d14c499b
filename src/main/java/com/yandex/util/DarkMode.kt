package com.yandex.util

import android.content.res.Configuration
import android.content.res.Resources

fun Resources.isInDarkMode(): Boolean =
    configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

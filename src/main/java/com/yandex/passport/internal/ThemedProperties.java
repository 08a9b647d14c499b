package com.yandex.passport.internal;

import com.yandex.passport.api.PassportTheme;

/**
 * Properties of a flow whose screens are shown in a theme.
 */
public interface ThemedProperties {
    PassportTheme getTheme();
}

/*
 * Exposes the SlothTheme chosen by an implementing variant.
 */
package com.yandex.passport.sloth.data;

public interface SlothThemeVariant {
    SlothTheme getTheme();
}

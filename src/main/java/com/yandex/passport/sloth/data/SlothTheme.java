package com.yandex.passport.sloth.data;

/**
 * The theme a sloth page is shown in, as a SlothThemeVariant reports it. Its values are in no
 * file; nothing reads its members.
 */
public interface SlothTheme {
}

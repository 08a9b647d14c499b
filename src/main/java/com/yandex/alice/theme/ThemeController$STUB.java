/*
 * Shared singleton ThemeController whose isDarkTheme always returns false, so the dark theme is
 * never reported.
 */
package com.yandex.alice.theme;

public final class ThemeController$STUB implements ThemeController {
  public static final ThemeController$STUB INSTANCE = new ThemeController$STUB();

  @Override // com.yandex.alice.theme.ThemeController
  public final boolean isDarkTheme() {
    return false;
  }
}

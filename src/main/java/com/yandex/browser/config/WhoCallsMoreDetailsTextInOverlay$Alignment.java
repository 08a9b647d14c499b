/*
 * An enum of three alignments whose string form is the lowercase constant name, such as "center",
 * using Locale.ROOT; LEFT is the default.
 */
package com.yandex.browser.config;

import java.util.Locale;

public enum WhoCallsMoreDetailsTextInOverlay$Alignment implements StringToEnumMapping
{
  LEFT, CENTER, RIGHT;

  public static final WhoCallsMoreDetailsTextInOverlay$Alignment DEFAULT = WhoCallsMoreDetailsTextInOverlay$Alignment.LEFT;

  private WhoCallsMoreDetailsTextInOverlay$Alignment() {
  }

  @Override
  public final String toStringEnumValue() {
    return name().toLowerCase(Locale.ROOT);
  }
}

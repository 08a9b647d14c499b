/*
 * Checked exception carrying only a detail message; callers must catch or declare it.
 */
package com.yandex.android.websearch.util;

public final class BraceExpansionFormat$BadFormatException extends Exception {
    public BraceExpansionFormat$BadFormatException(final String detailMessage) {
      super(detailMessage);
    }
  }

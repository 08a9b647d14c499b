/*
 * Shared default Clock instance, reached through the static sDefault field.
 */
package com.yandex.android.websearch.util;

public final class Clock$1 implements Clock {
    public static final Clock$1 sDefault = new Clock$1();
  }

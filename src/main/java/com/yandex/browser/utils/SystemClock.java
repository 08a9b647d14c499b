package com.yandex.browser.utils;

/**
 * Empty class with no members and no behavior.
 */
public final class SystemClock {}

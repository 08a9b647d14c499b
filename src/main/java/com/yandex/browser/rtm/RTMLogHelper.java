/*
 * Holds a regex accepting only letters, digits, a few symbols and %XX hex escapes.
 */
package com.yandex.browser.rtm;

import kotlin.text.Regex;

public abstract class RTMLogHelper {
    public static final Regex URL_ENCODED_FIELD_PATTERN = new Regex("^(?:[0-9A-Za-z_=,;.\\-+]|%[0-9A-Fa-f]{2})*$");
}

/*
 * Holds a shared pattern matching all-digit strings of at least ten digits, e.g. "123456789012"
 * splits into "12" and "3456789012".
 */
package ru.yandex.se.scarab.api.common.factory;

import java.util.regex.Pattern;

public abstract class YandexUidFactory {

    /**
     * The greedy first group gives back digits until exactly ten remain for the second group, so
     * group 2 is always the last ten digits and group 1 may be empty.
     */
    public static final Pattern PATTERN = Pattern.compile("^(\\d*)(\\d{10})$", Pattern.UNIX_LINES);
}

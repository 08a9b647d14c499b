/*
 * Holds a shared pattern matching any non-empty string that contains no '\n'.
 */
package ru.yandex.se.scarab.api.common.factory;

import java.util.regex.Pattern;

public abstract class RequestIdFactory {
    public static final Pattern PATTERN = Pattern.compile("^.+$", Pattern.UNIX_LINES);
}

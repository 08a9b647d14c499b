/*
 * Shared status constants whose getStatus returns 1 for EMPTY, 3 for PLUS_ACTIVE and 2 for
 * PLUS_INACTIVE.
 */
package ru.yandex.searchplugin.plus;

public abstract class PlusInfo$Factory {
    public static final PlusInfo$Factory$1 EMPTY = new PlusInfo$Factory$1(0);
    public static final PlusInfo$Factory$1 PLUS_INACTIVE = new PlusInfo$Factory$1(2);
    public static final PlusInfo$Factory$1 PLUS_ACTIVE = new PlusInfo$Factory$1(1);
}

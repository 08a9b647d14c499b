/*
 * Holds the uppercase hexadecimal digit characters, indexed by values 0 to 15.
 */
package ru.yandex.searchlib.util;

@SuppressWarnings({"PMD.ClassNamingConventions"})
public abstract class HashUtils {
    public static final char[] HEXES = "0123456789ABCDEF".toCharArray();
}

/*
 * Names the six columns of each clid row the content provider returns.
 */
package ru.yandex.searchlib;

public interface SearchLibContentProvider$Clids {
    String[] CLID_COLUMN_NAMES = {"IDENTITY", "APPLICATION", "TYPE", "VERSION", "TIME", "CLID"};
}

/*
 * Supplies a clid id string, or null when a picker has none.
 */
package ru.yandex.searchplugin.log;

public interface Clids$ClidIdPicker {
    String pick();
}

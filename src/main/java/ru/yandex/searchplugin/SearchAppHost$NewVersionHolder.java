/*
 * Builds the version string by inserting a dot at index 5, so "25.127" becomes "25.12.7".
 */
package ru.yandex.searchplugin;

public abstract class SearchAppHost$NewVersionHolder {

    public static final String VERSION_IN_NEW_FORMAT = new StringBuilder("25.127").insert(5, '.').toString();

}

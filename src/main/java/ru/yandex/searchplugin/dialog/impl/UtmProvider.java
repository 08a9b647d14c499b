/*
 * Holds one public, mutable utm string with no logic around it.
 */
package ru.yandex.searchplugin.dialog.impl;

public final class UtmProvider {
    public String utm;
}

/*
 * Declares an empty interface with no methods, usable only as a marker type.
 */
package ru.yandex.searchplugin.morda.standalone;

public interface MordaFragmentApi {
}

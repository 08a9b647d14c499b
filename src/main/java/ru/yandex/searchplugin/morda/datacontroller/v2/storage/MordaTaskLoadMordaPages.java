/*
 * Declares an empty final class with no fields or methods.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.storage;

public final class MordaTaskLoadMordaPages {
}

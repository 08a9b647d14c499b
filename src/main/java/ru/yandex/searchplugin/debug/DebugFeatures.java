/*
 * Holds one shared DebugFeatures instance in a volatile static field.
 */
package ru.yandex.searchplugin.debug;

public final class DebugFeatures {

    public static volatile DebugFeatures sInstance;
}

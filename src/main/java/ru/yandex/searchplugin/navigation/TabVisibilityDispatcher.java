/*
 * Pairs an owner object with an int selector. ActiveScreenResolverImpl registers one, with
 * selector 0, as a tab list observer.
 */
package ru.yandex.searchplugin.navigation;

public final class TabVisibilityDispatcher {
    public final int classId;
    public final Object owner;

    public TabVisibilityDispatcher(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }
}

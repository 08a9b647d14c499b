/*
 * Holds one integer id that the registry assigns to a widget class.
 */
package ru.yandex.searchplugin.widgets.info;

public final class BigWidgetInfoProvider {
    public final int classId;

    public BigWidgetInfoProvider(int id) {
        classId = id;
    }
}

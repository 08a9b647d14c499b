/*
 * Holds a single int classId fixed at construction and has no behavior of its own.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

public final class CommonPreferencesScreen$Factory {
    public final int classId;

    public CommonPreferencesScreen$Factory(int classId) {
        this.classId=classId;
    }
}

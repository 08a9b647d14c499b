/*
 * Holds two empty ArraySets created at construction, plus a flags list that stays null until
 * something outside assigns it.
 */
package ru.yandex.searchplugin.experiments;

import androidx.collection.ArraySet;

import java.util.ArrayList;

public final class FlagRosterMeta$Container {
    public final ArraySet sourcesSet;
    public ArrayList flags;
    public final ArraySet flagsSet;

    public FlagRosterMeta$Container() {
        ArraySet sourcesSet = new ArraySet(0);
        this.sourcesSet = sourcesSet;
        ArraySet flagsSet = new ArraySet(0);
        this.flagsSet = flagsSet;
    }
}

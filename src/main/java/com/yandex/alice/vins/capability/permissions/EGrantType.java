package com.yandex.alice.vins.capability.permissions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A versatile permission's grant type, written as a bare int (EGrantTypeSerializer). The serializer
 * reads an int as a position in $ENTRIES and writes value, so each constant's value is its
 * position. Only UnknownGrantType, the default when grant_type is absent, is named by any file.
 */
public enum EGrantType {
    UnknownGrantType(0);

    public static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final int value;

    EGrantType(int value) {
        this.value = value;
    }
}

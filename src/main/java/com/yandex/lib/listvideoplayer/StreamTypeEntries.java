/*
 * Exposes every StreamType constant as a Kotlin EnumEntries list, built once from
 * StreamType.values() when the class loads.
 */
package com.yandex.lib.listvideoplayer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import ru.yandex.video.list_player_manager.model.StreamType;

public abstract class StreamTypeEntries {

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(StreamType.values());

}

/*
 * Static helpers for tab group ids: isSavable filters out the incognito and standalone groups, and
 * deserialize rebuilds an id from the bytes written by serialize. The byte layout starts with a
 * four-byte GroupType ordinal; only the WEB type is followed by a UUID as two longs. Standalone,
 * incognito and default map back to their shared singletons, so callers can compare the result
 * with equals. Any read failure surfaces as an unchecked TabGroupSerializationException.
 */
package com.yandex.browser.lib.tab.params.group;

import androidx.room.util.DBUtilApp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.Regex;

public abstract class TabGroupIds {

    private static final Regex regex = new Regex("^([0-9a-fA-F]{8})([0-9a-fA-F]{4})([0-9a-fA-F]{4})([0-9a-fA-F]{4})([0-9a-fA-F]{12})$");

    public static final boolean isSavable(TabGroupId tabGroupId) {
        // Default and web ids are savable; incognito and standalone ids are not.
        return !tabGroupId.equals(IncognitoTabGroupId.INSTANCE) && !tabGroupId.equals(StandaloneTabGroupId.INSTANCE);
    }

    public static final TabGroupId deserialize(byte[] bytes) {
        TabGroupId tabGroupId;

        try (DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes)))
        {
            // Reads a big-endian int; fewer than four bytes makes readInt throw an EOFException,
            // which is wrapped below.
            int ordinal = dataInputStream.readInt();
            GroupType groupType;
            // Unknown ordinals fall back to the default group.
            if (ordinal >= 0 && ordinal < GroupType.valuesCache.length)
            {
                groupType = GroupType.valuesCache[ordinal];
            }
            else
            {
                // An out-of-range ordinal such as 7 or -1 falls back to DEFAULT instead of
                // failing.
                DBUtilApp.assertsAreIgnored();
                groupType = GroupType.DEFAULT;
            }
            // groupType is always one of the four constants, so one of the four cases always
            // matches.
            switch (groupType.ordinal())
            {
                case 3:
                {
                    tabGroupId = StandaloneTabGroupId.INSTANCE;
                    break;
                }

                case 2:
                {
                    // The high bits are read first to match the UUID constructor's order, so a web
                    // id needs 20 bytes in all: 4 for the ordinal and 16 for the UUID.
                    long mostSignificantBits = dataInputStream.readLong();
                    tabGroupId = new WebTabGroupId(new UUID(mostSignificantBits, dataInputStream.readLong()));
                    break;
                }

                case 1:
                {
                    tabGroupId = IncognitoTabGroupId.INSTANCE;
                    break;
                }

                case 0:
                {
                    tabGroupId = DefaultTabGroupId.INSTANCE;
                    break;
                }

                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        catch (IOException e)
        {
            // Wrapping the IOException lets callers use deserialize without declaring checked
            // exceptions.
            throw new TabGroupSerializationException(e);
        }

        return tabGroupId;
    }
}

/*
 * Holds one decoded row of the tab table and builds it from a cursor whose column order matches
 * the query in load: id, next and parent UUID halves, creation time, application id, access order
 * and the serialized state. While decoding, it adds each state blob's length to a shared size
 * counter. A decoding failure becomes a row flagged as unloaded rather than an exception.
 */
package com.yandex.browser.session;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.session.tabstates.api.providers.TabStateConverter;

import java.util.UUID;

import ru.yandex.mt.collections.Lists;


public final class SessionDatabaseHelper$TabRow {

    public final UUID id;
    /**
     * Null when either stored half is null; load ends its chain walk there.
     */
    public final UUID next;
    public final UUID parent;

    public final long timeCreated;
    public final String applicationId;
    /**
     * Set to -1 when the column is null; load treats any negative value as missing.
     */
    public final long accessOrder;

    /**
     * False when reading, counting or converting the blob threw; data is then null.
     */
    public final boolean dataLoadedSuccessfully;
    @Nullable
    public final TabState data;

    public SessionDatabaseHelper$TabRow(UUID id, UUID next, UUID parent, long timeCreated, String applicationId,
                                        long accessOrder, boolean dataLoadedSuccessfully, @Nullable TabState data) {
        this.id = id;
        this.next = next;
        this.parent = parent;
        this.timeCreated = timeCreated;
        this.applicationId = applicationId;
        this.accessOrder = accessOrder;
        this.dataLoadedSuccessfully = dataLoadedSuccessfully;
        this.data = data;

    }

    public static SessionDatabaseHelper$TabRow fromCursor(Cursor cursor,
                                                          SessionDataSizeCounter integerExpiringProtectionModule,
                                                          TabStateConverter tabStateConverter) {
        final UUID id = new UUID(cursor.getLong(0), cursor.getLong(1));
        final UUID next = cursor.isNull(2) || cursor.isNull(3)
                ? null
                : new UUID(cursor.getLong(2), cursor.getLong(3));
        final UUID parent = cursor.isNull(4) || cursor.isNull(5)
                ? null
                : new UUID(cursor.getLong(4), cursor.getLong(5));

        final long timeCreated = cursor.getLong(6);
        final String applicationId = cursor.getString(7);
        long accessOrder = cursor.isNull(8) ? -1 : cursor.getLong(8);
        boolean success = true;
        TabState data = null;

        try {
            byte[] blob = cursor.getBlob(9);
            Lists.recordCount1MHistogram(blob.length, "ABRO.TabSession.TabStateSize");

            int dataLength = blob.length;
            int sum = integerExpiringProtectionModule.totalSize;
            // Saturates instead of wrapping. With a sum of 2,147,483,000 and a 1,000-byte blob,
            // the check 2,147,483,000 < 2,147,482,647 fails, so the total is pinned at
            // Integer.MAX_VALUE.
            if (sum < Integer.MAX_VALUE - dataLength) {
                sum += dataLength;
                integerExpiringProtectionModule.totalSize = sum;
            } else {
                integerExpiringProtectionModule.totalSize = Integer.MAX_VALUE;
            }

            data = tabStateConverter.toTabState(blob);
        } catch (Exception e) {
            success = false;
            id.toString();
        } catch (OutOfMemoryError e) {
            success = false;
            id.toString();
        }
        return new SessionDatabaseHelper$TabRow(id, next, parent, timeCreated, applicationId, accessOrder, success,
                data);
    }
}

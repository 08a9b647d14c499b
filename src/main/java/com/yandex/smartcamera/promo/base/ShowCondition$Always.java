package com.yandex.smartcamera.promo.base;

import androidx.room.RoomDatabaseKt;

/**
 * Stateless singleton with no equals override, so compare it against INSTANCE by identity.
 */
public final class ShowCondition$Always extends RoomDatabaseKt {
    public static final ShowCondition$Always INSTANCE = new ShowCondition$Always();
}

package com.yandex.datasync;

/** Decides whether a database that the server lacks is created when it is first synced. */
public interface AutoCreateStrategy {
    boolean autoCreate(YDSContext databaseContext, String databaseId);
}

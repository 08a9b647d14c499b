package com.yandex.browser.dashboard.aliases;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.dashboard.db.room.alias.AliasPatternsDao_Impl;
import com.yandex.browser.dashboard.db.room.alias.AliasPatternsEntity;

import java.util.List;

import kotlin.Unit;

/**
 * The background task that updateProviderByKeyFromServerConfig starts (the callers' kind 11 of the
 * merged DebugUtils$$ExternalSyntheticLambda9): it stores the server's pattern list under its key,
 * so that a later loadPatterns reads it back.
 */
public final class DashboardAliasPatternsSaveTask implements Runnable {
    public final DashboardAliasConfigManager manager;
    public final List<String> patterns;
    public final String key;

    public DashboardAliasPatternsSaveTask(DashboardAliasConfigManager manager, List<String> patterns, String key) {
        this.manager = manager;
        this.patterns = patterns;
        this.key = key;
    }

    @Override
    public void run() {
        AliasPatternsDao_Impl dao = (AliasPatternsDao_Impl) manager.mAliasPatternsStorage.mFragmentTag;
        AliasPatternsEntity entity = new AliasPatternsEntity(key, patterns);
        DBUtilApp.performBlocking(dao.__db, false, true, connection -> {
            dao.__insertAdapterOfAliasPatternsEntity.insert(connection, entity);
            return Unit.INSTANCE;
        });
    }
}

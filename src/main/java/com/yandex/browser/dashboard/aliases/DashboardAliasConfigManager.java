/*
 * Keeps one DashboardAliasInfoProvider per alias config key in a synchronized, insertion-ordered
 * map. loadPatterns reads the stored patterns for a key through the Room alias-pattern DAO on the
 * calling thread and installs a provider, built by a lambda from the kind holder and those
 * patterns, only if the key has none yet. updateProviderByKeyFromServerConfig builds a provider
 * from a server JSON array, replaces the map entry, and queues a save of the pattern list on the
 * background executor. Because loadPatterns uses computeIfAbsent, a provider already put from
 * server config wins over stored patterns.
 */
package com.yandex.browser.dashboard.aliases;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.dashboard.dashboardservice.DashboardDbFacadeProvider;
import com.yandex.browser.dashboard.dashboardservice.DashboardExecutorProvider;
import com.yandex.browser.dashboard.dashboardservice.alias.DashboardAliasInfoProvider;
import com.yandex.browser.dashboard.dashboardservice.alias.ServicesAliasInfoProvider;
import com.yandex.browser.dashboard.dashboardservice.alias.TurboAliasInfoProvider;
import com.yandex.browser.dashboard.db.room.DashboardDaoCall;
import com.yandex.browser.dashboard.db.room.DashboardDbFacadeRoomImpl;
import com.yandex.browser.dashboard.db.room.alias.AliasPatternsDao_Impl;
import com.yandex.browser.dashboard.db.room.alias.AliasPatternsEntity;
import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.server_configs.ServerConfigsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DashboardAliasConfigManager {
    public final Map mCurrentProviders;
    public final ServerConfigsManager mServerConfigsManager;
    public final InsideView2 mAliasPatternsStorage;
    public final DashboardExecutorProvider mBackgroundTaskExecutor;

    public DashboardAliasConfigManager(final ServerConfigsManager mServerConfigsManager, final DashboardDbFacadeProvider dashboardDbFacadeProvider, final DashboardExecutorProvider mBackgroundTaskExecutor) {
        // The synchronized wrapper makes each computeIfAbsent and put atomic with respect to the
        // other; LinkedHashMap keeps keys in insertion order.
        this.mCurrentProviders = Collections.synchronizedMap(new LinkedHashMap());
        this.mServerConfigsManager = mServerConfigsManager;
        // Reading the lazy delegate here means constructing this manager also creates the database
        // facade if it does not exist yet.
        this.mAliasPatternsStorage = ((DashboardDbFacadeRoomImpl)((Lazy)dashboardDbFacadeProvider.dashboardDbFacade$delegate).getValue()).aliasPatternsStorage;
        this.mBackgroundTaskExecutor = mBackgroundTaskExecutor;
    }

    public final void loadPatterns(final String s, final LibBroAppModule$Companion$$ExternalSyntheticLambda0 kindHolder) {
        final InsideView2 mAliasPatternsStorage = this.mAliasPatternsStorage;
        AliasPatternsEntity performBlocking;
        final AliasPatternsDao_Impl aliasPatternsDao = (AliasPatternsDao_Impl)mAliasPatternsStorage.mFragmentTag;
        // Runs the DAO call read-only, outside a transaction, and blocks the caller until the row
        // for key s is read.
        performBlocking = (AliasPatternsEntity)DBUtilApp.performBlocking(aliasPatternsDao.__db, true, false, new DashboardDaoCall(18, s, aliasPatternsDao));
        List patterns;
        // A key with no stored entity yields null patterns, which are still passed to the
        // provider-building lambda.
        if (performBlocking != null) {
            patterns = performBlocking.getPatterns();
        }
        else {
            patterns = null;
        }
        // An existing provider for the key is left untouched, so repeated loads or an earlier
        // server update are not overwritten.
        this.mCurrentProviders.computeIfAbsent(s, new DashboardAliasConfigManager$$ExternalSyntheticLambda4(kindHolder, patterns));
    }

    public final void updateProviderByKeyFromServerConfig(final String s, final JSONObject jsonObject) {
        // optJSONArray gives null when the key is missing or its value is not an array; the method
        // then returns without changing anything.
        final JSONArray optJSONArray = jsonObject.optJSONArray(s);
        ArrayList<String> list;
        if (optJSONArray == null) {
            list = null;
        }
        else {
            list = new ArrayList<String>(optJSONArray.length());
            for (int length = optJSONArray.length(), i = 0; i < length; ++i) {
                final String optString = optJSONArray.optString(i);
                if (optString != null) {
                    list.add(optString);
                }
            }
        }
        if (list == null) {
            return;
        }
        final DashboardAliasInfoProvider dashboardAliasInfoProvider;
        // Only the two known keys map to provider types; any other key returns before storing or
        // saving, so it is ignored.
        switch (s) {
            case "alias_patterns": {
                dashboardAliasInfoProvider = new TurboAliasInfoProvider(list);
                break;
            }
            case "services_alias_patterns": {
                dashboardAliasInfoProvider = new ServicesAliasInfoProvider(list);
                break;
            }
            default: {
                return;
            }
        }
        // The map entry changes immediately while the save runs later on the background executor;
        // a loadPatterns for the same key in between keeps this provider because of
        // computeIfAbsent.
        this.mCurrentProviders.put(s, dashboardAliasInfoProvider);
        ((Executor)this.mBackgroundTaskExecutor.get()).execute(new DashboardAliasPatternsSaveTask(this, list, s));
    }
}

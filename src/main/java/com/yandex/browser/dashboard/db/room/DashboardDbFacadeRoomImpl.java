/*
 * Writes dashboard host and URL data into a Room database: for each host it first refreshes node
 * data and then stores up to two host icons; for each URL it stores its icon and, when a linked
 * URL is given, runs a linking write. Icons are deduplicated by the CRC32 of their PNG encoding in
 * a shared icon table. Each host or URL row then points at that CRC through an
 * IconUpdateTableBridge. Every write runs in its own database transaction, and the field maps are
 * keyed by integer flags such as 16 for a host bitmap or 1 for a URL bitmap.
 */
package com.yandex.browser.dashboard.db.room;

import android.database.sqlite.SQLiteFullException;
import android.graphics.Bitmap;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtilApp;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.books.data.db.BookDao_Impl$$ExternalSyntheticLambda7;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;
import com.yandex.browser.dashboard.db.DashboardInfoWriteRequest;
import com.yandex.browser.dashboard.db.DashboardInfoWriteRequest$HostInfo;
import com.yandex.browser.dashboard.db.DashboardInfoWriteRequest$UrlInfo;
import com.yandex.browser.dashboard.db.room.icon.DashboardIconDao_Impl;
import com.yandex.browser.dashboard.db.room.icon.DashboardIconEntity;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.passman.ActivityHolder;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt__DelayKt$$ExternalSyntheticLambda0;

public final class DashboardDbFacadeRoomImpl {
    /**
     * Wraps the icon DAO; tryUpdateIcons reads it back through mActivityClass and casts it to
     * DashboardIconDao_Impl.
     */
    public final ActivityHolder iconUpdater;
    public final InsideView2 aliasPatternsStorage;
    public final DashboardDbFacadeRoomImpl$NodeUpdater nodeUpdater;
    public final DashboardDatabase database;
    public final Provider executorProvider;
    /**
     * The URL keys read by saveDashboardInfoInternal: 1 bitmap, 2 icon type, 8 extra and 4 linked
     * URL.
     */
    public final static Integer[] urlFieldsToCheck = new Integer[]{
            4, 1,
            2, 8
    };
    /**
     * The keys read for host icons: 16 and 2048 are the two bitmaps, 32 the type and 32768 the
     * extra value, with type and extra shared by both bitmaps.
     */
    public final static Integer[] hostFieldsForIconToCheck = new Integer[]{
            16, 32,
            2048, 32768
    };
    public final static Integer[] hostFieldsForNodeToCheck = new Integer[]{
            1, 2,
            128, 512,
            4096, 256,
            1024, 8192,
            4, 16384
    };
    /**
     * hostFieldsForNodeToCheck plus 32768; any one of these keys, or key 8, makes
     * tryUpdateNodeDataForHost write node data.
     */
    public final static Integer[] hostPayloadFields = new Integer[]{
            1, 2,
            128, 512,
            4096, 256,
            1024, 8192,
            4, 16384,
            32768
    };
    /**
     * Keys 8 and 64 are the URL template and theme that tryUpdateNodeDataForHost passes on.
     */
    public final static Integer[] hostFieldsForHostToCheck = new Integer[]{
            8, 64
    };

    public DashboardDbFacadeRoomImpl(Provider executorProvider, DashboardDatabase roomDbConnection) {
        this.executorProvider = executorProvider;
        this.database = roomDbConnection;
        this.iconUpdater = new ActivityHolder(roomDbConnection.icons(), 4);
        this.nodeUpdater = new DashboardDbFacadeRoomImpl$NodeUpdater(roomDbConnection.hosts(), roomDbConnection.nodes());
        new SplitInstallReporter(executorProvider);
        this.aliasPatternsStorage = new InsideView2(roomDbConnection.aliasPatterns(), 4);
    }

    /**
     * All hosts are processed before any URL, each write in a separate transaction, so writes done
     * before a failure stay committed. Only SQLiteFullException is caught: it ends both loops,
     * skips the remaining items and is handed to callback. callback is not called on success, and
     * other exceptions propagate.
     */
    public final void saveDashboardInfoInternal(DashboardInfoWriteRequest request, Function1 callback) {
        try {
            for (DashboardInfoWriteRequest$HostInfo hostInfo : request.hostInfos) {
                tryUpdateNodeDataForHost(hostInfo);
                UnifiedHost host = hostInfo.hostToWrite;
                Map map = Collections.unmodifiableMap(hostInfo.hostDataValues);
                Bitmap hostBitmap = LibBroHost.hostBitmap(16, map);
                Integer hostInt = LibBroHost.hostInt(32, map);
                Integer hostExtraInt = LibBroHost.hostInt(32768, map);
                String hostString = host.host;
                // Main host icon: bitmap 16 with type 32 and extra 32768, recorded through a
                // DataUsageStorage bridge over the hosts DAO.
                tryUpdateIcons(hostString, hostBitmap, hostInt, hostExtraInt, new DataUsageStorage(this.database.hosts()));
                // Second host icon: bitmap 2048 reuses the same type and extra keys but goes
                // through a Storage bridge over the hosts DAO, so the two icons are recorded
                // separately for the same host.
                tryUpdateIcons(hostString, LibBroHost.hostBitmap(2048, map), LibBroHost.hostInt(32, map), LibBroHost.hostInt(32768, map), new Storage(this.database.hosts(), 4));
            }
            for (DashboardInfoWriteRequest$UrlInfo urlInfo : request.urlInfos) {
                HashMap urlDataValues = urlInfo.urlDataValues;
                UnifiedUrl url = urlInfo.urlToWrite;
                Map urlFields = Collections.unmodifiableMap(urlDataValues);
                String urlToInsert = url.asString;
                // Each lookup yields null when its key is absent; tryUpdateIcons then skips the
                // URL icon if bitmap or type is missing, while the extra value is optional.
                Object bitmapValue = urlFields.get(1);
                Bitmap urlBitmap;
                if (bitmapValue != null) {
                    DBUtilApp.assertsAreIgnored();
                    urlBitmap = (Bitmap) bitmapValue;
                } else {
                    urlBitmap = null;
                }
                Object typeValue = urlFields.get(2);
                Integer urlIconType;
                if (typeValue != null) {
                    DBUtilApp.assertsAreIgnored();
                    urlIconType = (Integer) typeValue;
                } else {
                    urlIconType = null;
                }
                Object extraValue = urlFields.get(8);
                Integer urlIconExtra = null;
                if (extraValue != null) {
                    DBUtilApp.assertsAreIgnored();
                    urlIconExtra = (Integer) extraValue;
                }
                tryUpdateIcons(urlToInsert, urlBitmap, urlIconType, urlIconExtra, new KeyboardTeaser(this.database.urls()));
                // Key 4 holds a UnifiedUrl linking this URL to another; the link write runs only
                // when that URL and its string are both non-null.
                UnifiedUrl linkedUrl = (UnifiedUrl) urlInfo.urlDataValues.get(4);
                String linkedUrlString;
                if (linkedUrl != null && (linkedUrlString = linkedUrl.asString) != null) {
                    this.database.runInTransaction(new DebugUtils$$ExternalSyntheticLambda9(13, this, linkedUrlString, url.asString));
                }
            }
        } catch (SQLiteFullException e) {
            callback.invoke(e);
        }
    }

    /**
     * Returns without writing when bitmap or iconType is null. Otherwise the icon row is upserted
     * by CRC, and then the row keyed by urlToInsert in the bridge's table is pointed at that CRC,
     * both in one transaction.
     */
    public final void tryUpdateIcons(String urlToInsert, Bitmap bitmap, Integer iconType, Integer iconExtra, IconUpdateTableBridge iconUpdateTableBridge) {
        if (bitmap == null || iconType == null) {
            return;
        }
        // Icons are identified by the CRC of their PNG encoding.
        CRC32 crc32 = new CRC32();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 has no effect on lossless PNG; identical pixels give identical bytes and so
        // the same CRC, which lets several hosts or URLs share one icon row.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        crc32.update(byteArrayOutputStream.toByteArray());
        final long value = crc32.getValue();
        this.database.runInTransaction(new Runnable() {
            @Override
            public void run() {
                ActivityHolder activityHolder;
                activityHolder = DashboardDbFacadeRoomImpl.this.iconUpdater;
                int typeValue = iconType.intValue();
                DashboardIconDao_Impl dao = (DashboardIconDao_Impl) activityHolder.mActivityClass;
                final RoomDatabase roomDatabase = dao.__db;
                long crc = value;
                FlowKt__DelayKt$$ExternalSyntheticLambda0 crcQuery = new FlowKt__DelayKt$$ExternalSyntheticLambda0(crc, 14);
                boolean hasStoredCrc = true;
                // Looks up an icon row with this CRC; a null result means the icon is new.
                Long existingIcon = (Long) DBUtilApp.performBlocking(roomDatabase, true, false, crcQuery);
                Integer extra = iconExtra;
                // An existing icon keeps its stored bitmap: only its type and, when given, its
                // extra value are overwritten, so a null extra leaves the stored extra unchanged.
                if (existingIcon != null) {
                    long updatedCrc = value;
                    DBUtilApp.performBlocking(roomDatabase, false, true, new BookDao_Impl$$ExternalSyntheticLambda7(typeValue, updatedCrc, 2));
                    if (extra != null) {
                        int extraValue = extra.intValue();
                        DBUtilApp.performBlocking(roomDatabase, false, true, new BookDao_Impl$$ExternalSyntheticLambda7(extraValue, crc, 3));
                    }
                } else {
                    // New CRC: insert the full entity, with extra possibly null.
                    DashboardIconEntity dashboardIconEntity = new DashboardIconEntity(value, bitmap, typeValue, extra);
                    DBUtilApp.performBlocking(roomDatabase, false, true, new DashboardDaoCall(20, dao, dashboardIconEntity));
                }
                activityHolder.getClass();
                String key = urlToInsert;
                IconUpdateData iconDataFor = iconUpdateTableBridge.iconData(key);
                // hasStoredCrc becomes false when the row is missing or holds a null CRC.
                if ((iconDataFor != null ? iconDataFor.crc : null) == null) {
                    hasStoredCrc = false;
                }
                long newCrc = value;
                // No row for this key yet: create one that already carries the CRC.
                if (iconDataFor == null) {
                    iconUpdateTableBridge.insertWithIcon(newCrc, key);
                    return;
                }
                if (hasStoredCrc) {
                    Long storedCrc = iconDataFor.crc;
                    // Example: stored 123 and new 123 means nothing to write; stored 123 and new
                    // 456, or a stored null, falls through to the update.
                    if (storedCrc != null && storedCrc.longValue() == value) {
                        return;
                    }
                }
                iconUpdateTableBridge.updateIconCrc(newCrc, key);
            }
        });
    }

    /**
     * Reads the URL template from key 8 and the theme from key 64, either of which may be null,
     * and hands them with the whole field map to NodeDataUpdateTask inside a transaction.
     */
    public final void tryUpdateNodeDataForHost(DashboardInfoWriteRequest$HostInfo updateInfo) {
        Map map = Collections.unmodifiableMap(updateInfo.hostDataValues);
        // Node data is written only when a payload field or field 8 is present.
        boolean hasPayloadField = false;
        for (Integer field : hostPayloadFields) {
            if (map.keySet().contains(field)) {
                hasPayloadField = true;
                break;
            }
        }
        // Example: a map holding only key 32 has neither a payload key nor key 8, so no
        // transaction runs; the same holds for a map with only key 64.
        if (!hasPayloadField && !map.containsKey(8)) {
            return;
        }
        final String urlTemplate = (String) map.get(8);
        final Long theme = (Long) map.get(64);
        final String hostString = updateInfo.hostToWrite.host;
        this.database.runInTransaction(new DashboardDbFacadeRoomImpl$NodeDataUpdateTask(this, hostString, urlTemplate, theme, map));
    }
}

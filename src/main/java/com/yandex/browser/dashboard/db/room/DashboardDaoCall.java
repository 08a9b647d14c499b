package com.yandex.browser.dashboard.db.room;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.yandex.browser.dashboard.db.room.alias.AliasPatternsDao_Impl;
import com.yandex.browser.dashboard.db.room.alias.AliasPatternsEntity;
import com.yandex.browser.dashboard.db.room.host.DashboardHostDao_Impl;
import com.yandex.browser.dashboard.db.room.host.DashboardHostEntity;
import com.yandex.browser.dashboard.db.room.icon.DashboardIconDao_Impl;
import com.yandex.browser.dashboard.db.room.icon.DashboardIconEntity;
import com.yandex.browser.dashboard.db.room.node.DashboardNodeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The dashboard DAO calls run through DBUtilApp.performBlocking, in the role the callers gave the
 * merged BookDao_Impl$$ExternalSyntheticLambda4; the kinds keep the callers' numbers.
 * 18: (key, alias DAO) reads the alias patterns row; 19: (host DAO, host entity) and 20: (icon
 * DAO, icon entity) insert one row through the DAO's insert adapter; 21: (node id, node DAO) reads
 * the node row, or null when there is none.
 */
public final class DashboardDaoCall implements Function1<SQLiteConnection, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public DashboardDaoCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(SQLiteConnection connection) {
        switch (kind) {
            case 18:
                return readAliasPatterns(connection, (String) first);
            case 19:
                ((DashboardHostDao_Impl) first).__insertAdapterOfDashboardHostEntity.insert(connection, (DashboardHostEntity) second);
                return Unit.INSTANCE;
            case 20:
                ((DashboardIconDao_Impl) first).__insertAdapterOfDashboardIconEntity.insert(connection, (DashboardIconEntity) second);
                return Unit.INSTANCE;
            case 21:
                return readNode(connection, (String) first);
            default:
                throw new IllegalStateException("kind " + kind + ": no caller creates it");
        }
    }

    private static DashboardNodeEntity readNode(SQLiteConnection connection, String nodeId) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM nodes_data WHERE node_id = ?");
        try {
            statement.bindText(1, nodeId);
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_id");
            int mainLogoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_main_logo");
            int subLogoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_sub_logo");
            int cleanLogoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_clean_logo");
            int squareLogoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_square_logo");
            int faviconLogoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_favicon_logo");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_title");
            int titleMobileIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_title_mobile");
            int titleForFaviconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_title_for_favicon");
            int bgColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_bg_color");
            int charBgColorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "node_char_bg_color");
            if (!statement.step()) {
                return null;
            }
            return new DashboardNodeEntity(statement.getText(idIndex),
                    bitmapAt(statement, mainLogoIndex), bitmapAt(statement, subLogoIndex),
                    bitmapAt(statement, cleanLogoIndex), bitmapAt(statement, squareLogoIndex),
                    bitmapAt(statement, faviconLogoIndex), textAt(statement, titleIndex),
                    textAt(statement, titleMobileIndex), textAt(statement, titleForFaviconIndex),
                    intAt(statement, bgColorIndex), intAt(statement, charBgColorIndex));
        } finally {
            statement.close();
        }
    }

    private static android.graphics.Bitmap bitmapAt(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : DashboardTypeConverters.toBitmap(statement.getBlob(index));
    }

    private static String textAt(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }

    private static Integer intAt(SQLiteStatement statement, int index) {
        return statement.isNull(index) ? null : (int) statement.getLong(index);
    }

    /**
     * The patterns column holds the JSON array the insert adapter wrote; a NULL there (the writer
     * stores NULL when the list could not be encoded) reads as an empty list.
     */
    private static AliasPatternsEntity readAliasPatterns(SQLiteConnection connection, String key) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM alias_patterns WHERE patterns_key = ?");
        try {
            statement.bindText(1, key);
            int keyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "patterns_key");
            int patternsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "patterns");
            if (!statement.step()) {
                return null;
            }
            List<String> patterns = Collections.emptyList();
            if (!statement.isNull(patternsIndex)) {
                try {
                    JSONArray array = new JSONArray(statement.getText(patternsIndex));
                    patterns = new ArrayList<>(array.length());
                    for (int i = 0; i < array.length(); i++) {
                        patterns.add(array.getString(i));
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException("alias_patterns row for " + key + " is not a JSON array", e);
                }
            }
            return new AliasPatternsEntity(statement.getText(keyIndex), patterns);
        } finally {
            statement.close();
        }
    }
}

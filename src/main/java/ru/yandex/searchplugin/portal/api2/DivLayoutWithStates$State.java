/*
 * Parses and serializes one layout state: a non-empty list of url actions plus a non-empty id.
 * Each constructor builds every array entry into a DivLayoutWithStates$State$Action and checks
 * both size rules before the object is usable. writeToJSON then writes the list back under the
 * same "actions" and "id" keys. The kotlinx constructor reports action-building errors to a
 * logger, while the org.json one drops bad entries silently.
 */
package ru.yandex.searchplugin.portal.api2;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.schema.KtxDeserializer;
import com.yandex.browser.utils.DivParsingErrorLoggerFactory$ParsingErrorIndicator;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import java.util.ArrayList;


import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DivLayoutWithStates$State implements JSONSerializable {
    /**
     * The list is raw, but both constructors add only DivLayoutWithStates$State$Action elements,
     * which writeToJSON relies on when it casts each one back.
     */
    public final ArrayList actions;
    public final String id;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("actions=").append(this.actions).append("; id=").append(this.id).append("; ");
        return sb.toString();
    }

    @Override
    public JSONObject writeToJSON() {
        try {
            final JSONObject json = new JSONObject();
            final JSONArray actions = new JSONArray();
            for (final Object action : this.actions) {
                actions.put(((DivLayoutWithStates$State$Action) action).writeToJSON());
            }
            json.put("actions", actions);
            LeftSheetDelegateApp.write(json, "id", this.id);
            return json;
        } catch (Throwable cause) {
            // Any failure, including a checked JSONException from put, leaves through rethrow
            // unchecked, so the method needs no throws clause.
            throw rethrow(cause);
        }
    }

    public DivLayoutWithStates$State(final JSONObject json) {
        final JSONArray array = LeftSheetDelegateApp.getNonNullArray("actions", json);
        final int length = array.length();
        final ArrayList list = new ArrayList(length);
        for (int i = 0; i < length; ++i) {
            try {
                // keeps the checked catch below legal
                if (false) {
                    throw (JSONException) null;
                }
                // optJSONObject gives null for entries that are not objects, so those entries are
                // skipped. For example, the actions array [{"url":...}, 5] yields a list of one.
                JSONObject element = array.optJSONObject(i);
                if (element != null) {
                    list.add(new DivLayoutWithStates$State$Action(element));
                }
            } catch (JSONException ex) {}
        }
        this.actions = list;
        // The size is checked after skipping, so an array whose entries were all skipped fails
        // here just like an empty one. If JsonConditions.m returns, throw null raises a
        // NullPointerException.
        if (this.actions.size() < 1) {
            JsonConditions.m("actions does not meet condition actions.size() >= 1");
            throw null;
        }
        // The id is checked only after the actions, so a bad actions array fails first even when
        // the id is missing or empty too.
        this.id = LeftSheetDelegateApp.readNonNullString("id", json);
        if (this.id.length() < 1) {
            JsonConditions.m("id does not meet condition id.length() >= 1");
            throw null;
        }
    }

    public DivLayoutWithStates$State(final JsonObject json, final DivParsingErrorLoggerFactory$ParsingErrorIndicator logger) {
        final JsonArray array = KtxDeserializer.getArray("actions", json);
        final int size = array.size();
        final ArrayList list = new ArrayList(size);
        for (int i = 0; i < size; ++i) {
            try {
                JsonObject element = null;
                try {
                    // The inner catch turns an entry that cannot be read as an object into null,
                    // which is skipped without logging. Only failures while building the Action
                    // reach the logger.
                    element = KtxDeserializer.getObject(array, i);
                } catch (SerializationException ex) {}
                if (element != null) {
                    list.add(new DivLayoutWithStates$State$Action(element));
                }
            } catch (SerializationException ex2) {
                logger.logError(ex2);
            }
        }
        this.actions = list;
        if (this.actions.size() < 1) {
            JsonConditions.m("actions does not meet condition actions.size() >= 1");
            throw null;
        }
        this.id = KtxDeserializer.getString("id", json);
        if (this.id.length() < 1) {
            JsonConditions.m("id does not meet condition id.length() >= 1");
            throw null;
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

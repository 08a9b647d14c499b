/*
 * Parses a top news block from a JSONObject and serializes it back, tagged with the fixed type
 * "topnews". The required data object goes, with the error logger, to its own constructor. The
 * constructor then reads id, title, ttl and ttv in that order. Required fields have no local
 * handler, so their failures end construction. Failures on the optional title and ttv are logged
 * and leave those fields null.
 */
package ru.yandex.searchplugin.widgetsapi;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.schema.ToStringBuilder;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import org.chromium.base.CallbackController;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public final class TopnewsBlock implements JSONSerializable {

    /**
     * Built from the required data object.
     */
    public final CallbackController data;

    /**
     * Never negative; this is checked during construction.
     */
    public final int id;

    /**
     * Null when the title is absent, empty or unreadable, so it never holds an empty string.
     */
    public final String title;

    /**
     * Required but not range-checked, so a zero or negative value is kept as read.
     */
    public final int ttl;

    /**
     * Boxed so that a missing or unreadable value can be held as null.
     */
    public final Integer ttv;

    public TopnewsBlock(JSONObject jsonObject, MordaConfigModule$$ExternalSyntheticLambda3 errorLogger) {
        this.data = new CallbackController(LeftSheetDelegateApp.getNonNullObject("data", jsonObject), errorLogger);
        this.id = LeftSheetDelegateApp.readNonNullInteger("id", jsonObject);
        if (id < 0) {
            JsonConditions.m("id does not meet condition id >= 0");
            throw null;
        }
        String title = null;
        try {
            // The readers throw JSONException without declaring it.
            if (false) {
                throw (JSONException) null;
            }
            title = LeftSheetDelegateApp.readString("title", jsonObject);
            // A title that is present but empty ("") becomes null, so writeToJSON later leaves out
            // the key.
            if (title != null && title.length() < 1) {
                title = null;
            }
        } catch (JSONException e) {
            errorLogger.logError(e);
        }
        this.title = title;
        this.ttl = LeftSheetDelegateApp.readNonNullInteger("ttl", jsonObject);
        Integer ttv = null;
        try {
            if (false) {
                throw (JSONException) null;
            }
            ttv = LeftSheetDelegateApp.readInteger("ttv", jsonObject);
        } catch (JSONException e2) {
            // A failed ttv read is logged, and construction finishes with a null ttv.
            errorLogger.logError(e2);
        }
        this.ttv = ttv;
    }

    @Override
    public final String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(0);
        toStringBuilder.append(this.data, "data");
        toStringBuilder.append(this.id, "id");
        toStringBuilder.append(this.title, "title");
        toStringBuilder.append(this.ttl, "ttl");
        toStringBuilder.append(this.ttv, "ttv");
        return toStringBuilder.mStringBuilder.toString();
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        try {
            JSONObject result = new JSONObject();
            // Written on every call even though the constructor never reads a type key, so a parse
            // followed by a write adds this key.
            LeftSheetDelegateApp.write(result, "type", "topnews");
            result.put("data", this.data.writeToJSON());
            // Boxing the int selects the Object overload of put.
            result.put("id", Integer.valueOf(this.id));
            if (this.title != null) {
                LeftSheetDelegateApp.write(result, "title", this.title);
            }
            result.put("ttl", Integer.valueOf(this.ttl));
            if (this.ttv != null) {
                LeftSheetDelegateApp.write(result, "ttv", this.ttv);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

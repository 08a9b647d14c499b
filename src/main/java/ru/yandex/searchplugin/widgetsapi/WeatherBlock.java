/*
 * Builds a weather block from a JSON object and serializes it back. The constructor reads a
 * required data object into YandexApplicationLib, a required id that must be non-negative, an
 * optional title, a required ttl and an optional ttv. A JSONException on either optional field is
 * logged and leaves that field null. writeToJSON puts a "type" of "weather" first, which is the
 * key WidgetsapiResponse$Block switches on when reading.
 */
package ru.yandex.searchplugin.widgetsapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.schema.ToStringBuilder;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

/**
 * Weather block
 */
public final class WeatherBlock implements JSONSerializable {

    @NonNull
    public final YandexApplicationLib data;

    public final int id;

    @Nullable
    public final String title;

    public final int ttl;

    @Nullable
    public final Integer ttv;

    public WeatherBlock(@NonNull JSONObject jsonObject, @NonNull MordaConfigModule$$ExternalSyntheticLambda3 logger) {
        data = new YandexApplicationLib(LeftSheetDelegateApp.getNonNullObject("data", jsonObject), logger);
        id = LeftSheetDelegateApp.readNonNullInteger("id", jsonObject);
        // Zero passes; a value such as -1 reaches throw null, which raises a NullPointerException
        // after the condition is reported.
        if (id < 0) {
            JsonConditions.m("id does not meet condition id >= 0");
            throw null;
        }
        String title = null;
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (JSONException) null;
            }
            title = LeftSheetDelegateApp.readString("title", jsonObject);
            // An empty title becomes null, so it is left out of the JSON on write.
            if (title != null && title.length() < 1) {
                title = null;
            }
        } catch (JSONException e) {
            logger.logError(e);
        }
        this.title = title;
        // Unlike id, ttl has no range check, so any integer, including a negative one, is kept.
        ttl = LeftSheetDelegateApp.readNonNullInteger("ttl", jsonObject);
        Integer ttv = null;
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (JSONException) null;
            }
            ttv = LeftSheetDelegateApp.readInteger("ttv", jsonObject);
        } catch (JSONException e) {
            // Logged rather than rethrown, so a malformed ttv does not fail the block.
            logger.logError(e);
        }
        this.ttv = ttv;
    }

    @Override
    @NonNull
    public String toString() {
        ToStringBuilder stringBuilder = new ToStringBuilder(0);
        stringBuilder.append(data, "data");
        stringBuilder.append(id, "id");
        stringBuilder.append(title, "title");
        stringBuilder.append(ttl, "ttl");
        stringBuilder.append(ttv, "ttv");
        return stringBuilder.mStringBuilder.toString();
    }

    @NonNull
    @Override
    public JSONObject writeToJSON() {
        try {
            JSONObject jsonObject = new JSONObject();
            LeftSheetDelegateApp.write(jsonObject, "type", "weather");
            jsonObject.put("data", data.writeToJSON());
            // id and ttl are ints, so they are boxed and always written; title and ttv are written
            // only when non-null.
            jsonObject.put("id", Integer.valueOf(id));
            if (title != null) {
                LeftSheetDelegateApp.write(jsonObject, "title", title);
            }
            jsonObject.put("ttl", Integer.valueOf(ttl));
            if (ttv != null) {
                LeftSheetDelegateApp.write(jsonObject, "ttv", ttv);
            }
            return jsonObject;
        } catch (Throwable e) {
            // Any checked JSONException from put leaves unchanged through rethrow, which lets this
            // method declare none.
            throw rethrow(e);
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

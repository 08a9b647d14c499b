/*
 * Builds one weather item from a JSON object and serializes it back. The constructor takes a
 * required icon object, wrapped in a Cell, and a required temperature string that must pass a
 * pattern check. Text and url are optional: a JSONException while reading either is logged and
 * leaves that field null. writeToJSON always emits icon and temperature and emits text and url
 * only when non-null, and toString prints all four fields.
 */
package ru.yandex.searchplugin.widgetsapi;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.schema.StringUtils;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchlib.search.Cell;
import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

/**
 * Item for weather block
 */
public final class WeatherBlock$WeatherItem implements JSONSerializable {

    @NonNull
    public final Cell icon;

    @NonNull
    public final String temperature;

    @Nullable
    public final String text;

    @Nullable
    public final Uri url;

    public WeatherBlock$WeatherItem(@NonNull JSONObject jsonObject, @NonNull MordaConfigModule$$ExternalSyntheticLambda3 logger) {
        icon = new Cell(LeftSheetDelegateApp.getNonNullObject("icon", jsonObject), logger);
        temperature = LeftSheetDelegateApp.readNonNullString("temperature", jsonObject);
        // Passing values are "0" or a sign followed by a nonzero digit and up to two more digits,
        // e.g. "-15" or "+7"; "15" and "+0" fail.
        if (!(temperature.length() >= 0 && StringUtils.isMatched(temperature, "^0|([\\+\\-][1-9]\\d{0,2}?)$"))) {
            JsonConditions.m("temperature does not meet condition temperature.length() >= 0 && StringUtils.isMatched(temperature, \"^0|([\\+\\-][1-9]\\d{0,2}?)$\")");
            // throw null raises a NullPointerException, so an invalid temperature aborts
            // construction after JsonConditions.m has been called.
            throw null;
        }
        String text = null;
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (JSONException) null;
            }
            text = LeftSheetDelegateApp.readString("text", jsonObject);
            // An empty string is stored as null, so writeToJSON later omits the key instead of
            // writing an empty value.
            if (text != null && text.length() < 1) {
                text = null;
            }
        } catch (JSONException e) {
            // Logging instead of rethrowing keeps a bad text value from failing the whole item.
            logger.logError(e);
        }
        this.text = text;
        Uri url = null;
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (JSONException) null;
            }
            url = LeftSheetDelegateApp.readUri("url", jsonObject);
        } catch (JSONException e) {
            logger.logError(e);
        }
        this.url = url;
    }

    @Override
    @NonNull
    public String toString() {
        // Produces e.g. "icon=...; temperature=-15; text=null; url=null; ", with a trailing
        // separator and absent fields printed as null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("icon");
        stringBuilder.append("=");
        stringBuilder.append(icon);
        stringBuilder.append("; ");
        stringBuilder.append("temperature");
        stringBuilder.append("=");
        stringBuilder.append(temperature);
        stringBuilder.append("; ");
        stringBuilder.append("text");
        stringBuilder.append("=");
        stringBuilder.append(text);
        stringBuilder.append("; ");
        stringBuilder.append("url");
        stringBuilder.append("=");
        stringBuilder.append(url);
        stringBuilder.append("; ");
        return stringBuilder.toString();
    }

    @NonNull
    @Override
    public JSONObject writeToJSON() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("icon", icon.writeToJSON());
            LeftSheetDelegateApp.write(jsonObject, "temperature", temperature);
            if (text != null) {
                LeftSheetDelegateApp.write(jsonObject, "text", text);
            }
            if (url != null) {
                LeftSheetDelegateApp.write(jsonObject, "url", url);
            }
            return jsonObject;
        } catch (Throwable e) {
            // put can throw the checked JSONException; rethrow passes it on unchanged while this
            // method declares none.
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

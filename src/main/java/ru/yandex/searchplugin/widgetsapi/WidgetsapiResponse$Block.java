/*
 * Reads a widgets API block whose "type" field picks which block class parses the same JSON
 * object, and keeps that type string alongside the parsed value. Writing delegates to the value
 * and then stamps the stored type back onto its JSON, so a written block can be read again by this
 * constructor.
 */
package ru.yandex.searchplugin.widgetsapi;

import androidx.annotation.NonNull;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

/**
 * Block of a widgets API response, parsed by its "type" field.
 */

public final class WidgetsapiResponse$Block implements JSONSerializable {

    @NonNull
    public final String type;

    @NonNull
    public final JSONSerializable value;

    public WidgetsapiResponse$Block(@NonNull JSONObject jsonObject, @NonNull MordaConfigModule$$ExternalSyntheticLambda3 logger) {
        try {
            String blockType = LeftSheetDelegateApp.readNonNullString("type", jsonObject);
            // Each case sets value and type together, so both final fields are assigned on every
            // path that does not throw.
            switch (blockType) {
                case "topnews":
                    value = new TopnewsBlock(jsonObject, logger);
                    type = "topnews";
                    break;
                case "traffic":
                    value = new TrafficBlock(jsonObject, logger);
                    type = "traffic";
                    break;
                case "stocks":
                    value = new StocksBlock(jsonObject, logger);
                    type = "stocks";
                    break;
                case "weather":
                    value = new WeatherBlock(jsonObject, logger);
                    type = "weather";
                    break;
                default:
                    // An unrecognized type, e.g. "news", fails construction; nothing is logged
                    // here.
                    throw new JSONException("Unknown object type " + blockType + " passed to Block");
            }
        } catch (Throwable e) {
            // The checked JSONException, and any exception from the block constructors, propagates
            // unchanged even though the constructor declares none.
            throw rethrow(e);
        }
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("type");
        stringBuilder.append("=");
        stringBuilder.append(type);
        stringBuilder.append("; ");
        stringBuilder.append("value");
        stringBuilder.append("=");
        stringBuilder.append(value);
        stringBuilder.append("; ");
        return stringBuilder.toString();
    }

    @NonNull
    @Override
    public JSONObject writeToJSON() {
        JSONObject jsonObject = value.writeToJSON();
        // Overwrites any "type" the value already wrote; for a WeatherBlock the value is the same
        // "weather".
        LeftSheetDelegateApp.write(jsonObject, "type", type);
        return jsonObject;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

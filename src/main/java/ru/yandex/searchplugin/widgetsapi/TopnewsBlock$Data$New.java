/*
 * Parses one news item from a JSONObject and writes it back as JSON. The constructor reads a
 * required non-negative id, an optional image object passed on with the error logger, required
 * non-empty text and a required url. Only the image read has a local handler, so a failure on any
 * other field ends construction. writeToJSON writes the id, the image when present, the text and
 * the url from the stored fields.
 */
package ru.yandex.searchplugin.widgetsapi;

import android.net.Uri;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchlib.search.Cell;
import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public final class TopnewsBlock$Data$New implements JSONSerializable {

    public final int id;

    /**
     * Null when the image key is missing, is not an object, or fails to parse with a
     * JSONException.
     */
    public final Cell image;

    public final String text;

    public final Uri url;

    public TopnewsBlock$Data$New(JSONObject jsonObject, MordaConfigModule$$ExternalSyntheticLambda3 errorLogger) {
        // No catch wraps this body, so errors from the required reads reach the caller directly.
        this.id = LeftSheetDelegateApp.readNonNullInteger("id", jsonObject);
        if (this.id < 0) {
            JsonConditions.m("id does not meet condition id >= 0");
            throw null;
        }
        Cell image = null;
        try {
            // The parsers throw JSONException without declaring it.
            if (false) {
                throw (JSONException) null;
            }
            JSONObject object = jsonObject.optJSONObject("image");
            if (object != null) {
                image = new Cell(object, errorLogger);
            }
        } catch (JSONException e) {
            // A bad image is logged and dropped, and the item is still built without it.
            errorLogger.logError(e);
        }
        this.image = image;
        this.text = LeftSheetDelegateApp.readNonNullString("text", jsonObject);
        // Empty text is rejected outright, unlike the optional block titles, which are turned into
        // null.
        if (text.length() < 1) {
            JsonConditions.m("text does not meet condition text.length() >= 1");
            throw null;
        }
        // Required and has no local handler, so a failed read ends construction.
        this.url = LeftSheetDelegateApp.readNonNullUri("url", jsonObject);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The id is autoboxed for append. A null image prints as "null", and the output follows a
        // "key=value; " pattern for each field.
        Integer valueOf = this.id;
        sb.append("id");
        sb.append("=");
        sb.append(valueOf);
        sb.append("; ");
        Cell cell = this.image;
        sb.append("image");
        sb.append("=");
        sb.append(cell);
        sb.append("; ");
        String str = this.text;
        sb.append("text");
        sb.append("=");
        sb.append(str);
        sb.append("; ");
        Uri uri = this.url;
        sb.append("url");
        sb.append("=");
        sb.append(uri);
        sb.append("; ");
        return sb.toString();
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // JSONObject.put declares JSONException, so this catch rethrows it unchecked.
        try {
            JSONObject result = new JSONObject();
            result.put("id", Integer.valueOf(this.id));
            if (this.image != null) {
                result.put("image", this.image.writeToJSON());
            }
            LeftSheetDelegateApp.write(result, "text", this.text);
            LeftSheetDelegateApp.write(result, "url", this.url);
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

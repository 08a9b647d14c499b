/*
 * Holds one state action, a single required url, and converts it both ways. Each constructor reads
 * the "url" key, one from an org.json object and one from a kotlinx JsonObject, and writeToJSON
 * writes that same key back.
 */
package ru.yandex.searchplugin.portal.api2;

import android.net.Uri;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.schema.KtxDeserializer;

import kotlinx.serialization.json.JsonObject;

import org.json.JSONObject;

public final class DivLayoutWithStates$State$Action implements JSONSerializable {
    public final Uri url;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("url=").append(this.url).append("; ");
        return sb.toString();
    }

    public DivLayoutWithStates$State$Action(final JSONObject json) {
        this.url = LeftSheetDelegateApp.readNonNullUri("url", json);
    }

    @Override
    public JSONObject writeToJSON() {
        final JSONObject json = new JSONObject();
        LeftSheetDelegateApp.write(json, "url", this.url);
        return json;
    }

    /**
     * This is the kotlinx path, used by the logger-taking constructor of
     * DivLayoutWithStates$State. It reads the same key through KtxDeserializer.
     */
    public DivLayoutWithStates$State$Action(final JsonObject json) {
        this.url = KtxDeserializer.getUri("url", json);
    }
}

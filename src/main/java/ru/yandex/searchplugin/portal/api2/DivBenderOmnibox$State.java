/*
 * Holds one omnibox state, an id string and a url read from the JSONObject keys id and url, and
 * writes the same keys back.
 */
package ru.yandex.searchplugin.portal.api2;

import android.net.Uri;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.div.DivAction$$ExternalSyntheticOutline0;
import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import org.json.JSONObject;

public final class DivBenderOmnibox$State implements JSONSerializable {
    public final String id;
    public final Uri url;

    public DivBenderOmnibox$State(JSONObject jSONObject) {
        String readNonNullString = LeftSheetDelegateApp.readNonNullString("id", jSONObject);
        // length() >= 0 holds for any string, so an empty id is accepted here, unlike the length()
        // >= 1 rule applied to ids in the other types.
        if (readNonNullString.length() >= 0) {
            this.id = readNonNullString;
            this.url = LeftSheetDelegateApp.readNonNullUri("url", jSONObject);
            return;
        }
        JsonConditions.m("id does not meet condition id.length() >= 0");
        throw null;
    }

    @Override
    public final String toString() {
        // Produces id=<id>; url=<url>; with each pair followed by a semicolon and a space.
        StringBuilder sb = new StringBuilder();
        DivAction$$ExternalSyntheticOutline0.m(sb, "id", "=", this.id, "; ");
        sb.append("url");
        sb.append("=");
        sb.append(this.url);
        sb.append("; ");
        return sb.toString();
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        JSONObject jSONObject = new JSONObject();
        // Both fields are written unconditionally, matching the constructor, which reads both
        // keys.
        LeftSheetDelegateApp.write(jSONObject, "id", this.id);
        LeftSheetDelegateApp.write(jSONObject, "url", this.url);
        return jSONObject;
    }
}

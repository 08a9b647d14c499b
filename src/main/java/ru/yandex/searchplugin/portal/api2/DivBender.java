/*
 * Pairs a required header and omnibox, read from the header and omnibox objects of one JSONObject,
 * and writes them back as nested objects under the same keys.
 */
package ru.yandex.searchplugin.portal.api2;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;

import org.json.JSONObject;

public final class DivBender implements JSONSerializable {
    public final DivBenderHeader header;
    public final DivBenderOmnibox omnibox;

    public DivBender(JSONObject jSONObject) {
        // Both children are required; the header is built first, so a missing header is reported
        // before the omnibox is looked at.
        this.header = new DivBenderHeader(LeftSheetDelegateApp.getNonNullObject("header", jSONObject));
        this.omnibox = new DivBenderOmnibox(LeftSheetDelegateApp.getNonNullObject("omnibox", jSONObject));
    }

    @Override
    public final String toString() {
        return "header=" + this.header + "; omnibox=" + this.omnibox + "; ";
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        try {
            JSONObject jSONObject = new JSONObject();
            // A checked JSONException from put is rethrown unchanged through rethrowUnchecked.
            jSONObject.put("header", this.header.writeToJSON());
            jSONObject.put("omnibox", this.omnibox.writeToJSON());
            return jSONObject;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}

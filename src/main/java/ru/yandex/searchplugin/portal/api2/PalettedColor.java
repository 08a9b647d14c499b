/*
 * Builds a named color from either a kotlinx JsonObject or an org.json JSONObject and writes it
 * back with the shared color writer. The color must parse and the name must be non-empty;
 * otherwise construction throws IllegalArgumentException. The color is checked before the name, so
 * an input with both problems reports the color.
 */
package ru.yandex.searchplugin.portal.api2;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import com.galraro.cookies.CommonKt;
import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.schema.KtxDeserializer;

import kotlin.Unit;

import kotlinx.serialization.json.JsonObject;

import org.json.JSONObject;

public final class PalettedColor implements JSONSerializable {
    public final int color;
    public final String name;

    public PalettedColor(JsonObject jsonObject) {
        String str = KtxDeserializer.getString("color", jsonObject);
        // The error callback discards the parse error, so a bad color string shows up only as
        // null. That leads to the exception below, which quotes the raw string.
        Integer parseColor = CommonKt.parseColorSafely(str, e -> Unit.INSTANCE);
        if (parseColor != null) {
            this.color = parseColor.intValue();
            String str2 = KtxDeserializer.getString("name", jsonObject);
            this.name = str2;
            // This check runs only after a valid color, so an empty name is reported only when the
            // color parsed.
            if (str2.length() < 1) {
                throw new IllegalArgumentException("name does not meet condition name.length() >= 1".toString());
            }
            return;
        }
        throw new IllegalArgumentException(TLocalIoTSource$$ExternalSyntheticOutline0.m("Invalid color value '", str, "' for key 'color'"));
    }

    public PalettedColor(JSONObject jSONObject) {
        // Color parsing and its failure handling are left to readNonNullColor, so no custom
        // message is built here.
        this.color = LeftSheetDelegateApp.readNonNullColor("color", jSONObject);
        String readNonNullString = LeftSheetDelegateApp.readNonNullString("name", jSONObject);
        this.name = readNonNullString;
        if (readNonNullString.length() < 1) {
            throw new IllegalArgumentException("name does not meet condition name.length() >= 1".toString());
        }
    }

    public final String toString() {
        // Prints the color as a signed decimal int, not as a hex string, for example "color=-1;
        // name=white; ".
        return "color=" + this.color + "; name=" + this.name + "; ";
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        JSONObject jSONObject = new JSONObject();
        LeftSheetDelegateApp.writeColor(jSONObject, "color", this.color);
        LeftSheetDelegateApp.write(jSONObject, "name", this.name);
        return jSONObject;
    }
}

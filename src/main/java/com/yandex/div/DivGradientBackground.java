/*
 * Holds a two-colour gradient background read from JSON and can write it back out. The constructor
 * fills both colour fields once. writeToJSON emits the same two keys plus a fixed type tag, and
 * toString gives a key=value dump of both colours.
 */
package com.yandex.div;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;

import org.json.JSONObject;

public final class DivGradientBackground implements JSONSerializable {

    public final int endColor;
    public final int startColor;

    /**
     * Both colours go through the non-null reader, so neither field gets a fallback value in this
     * constructor.
     */
    public DivGradientBackground(JSONObject jSONObject) {
        this.endColor = LeftSheetDelegateApp.readNonNullColor("end_color", jSONObject);
        this.startColor = LeftSheetDelegateApp.readNonNullColor("start_color", jSONObject);
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        JSONObject jSONObject = new JSONObject();
        LeftSheetDelegateApp.writeColor(jSONObject, "end_color", this.endColor);
        LeftSheetDelegateApp.writeColor(jSONObject, "start_color", this.startColor);
        // The type tag is added on output only; the constructor never reads or checks it.
        LeftSheetDelegateApp.write(jSONObject, "type", "div-gradient-background");
        return jSONObject;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("endColor");
        sb.append("=");
        sb.append(this.endColor);
        sb.append("; ");
        sb.append("startColor");
        sb.append("=");
        sb.append(this.startColor);
        sb.append("; ");
        return sb.toString();
    }
}

/*
 * Holds an image background whose only data is the image URI, parsed from JSON and written back
 * with a fixed type tag. toString prints that URI in key=value form.
 */
package com.yandex.div;

import android.net.Uri;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;

import org.json.JSONObject;

public final class DivImageBackground implements JSONSerializable {

    public final Uri imageUrl;

    public DivImageBackground(JSONObject jSONObject) {
        // The URI is read with the non-null reader, and no default is supplied here.
        this.imageUrl = LeftSheetDelegateApp.readNonNullUri("image_url", jSONObject);
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        JSONObject jSONObject = new JSONObject();
        LeftSheetDelegateApp.write(jSONObject, "image_url", this.imageUrl);
        // The type key is written but never read back by the constructor.
        LeftSheetDelegateApp.write(jSONObject, "type", "div-image-background");
        return jSONObject;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("imageUrl");
        sb.append("=");
        sb.append(this.imageUrl);
        sb.append("; ");
        return sb.toString();
    }
}

/*
 * Image block that adds one nested image element to the fields DivBaseBlock handles. Parsing and
 * writing both run the base class first and then the image part. The same ParsingErrorLogger is
 * passed to the base and to the element, so recoverable errors from either end up in one log.
 */
package com.yandex.div;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.ParsingErrorLogger;

import org.json.JSONObject;

public final class DivImageBlock extends DivBaseBlock {

    public final DivImageElement image;

    public DivImageBlock(JSONObject jSONObject, ParsingErrorLogger parsingErrorLogger) {
        super(jSONObject, parsingErrorLogger);
        // The "image" object goes through getNonNullObject, so the block does not build a default
        // image element here.
        this.image = new DivImageElement(LeftSheetDelegateApp.getNonNullObject("image", jSONObject), parsingErrorLogger);
    }

    @Override // com.yandex.div.DivBaseBlock
    public final JSONObject writeToJSON() {
        try {
            // The base class builds the object, and then the image and type keys are added on top
            // of its keys.
            JSONObject writeToJSON = super.writeToJSON();
            writeToJSON.put("image", this.image.writeToJSON());
            LeftSheetDelegateApp.write(writeToJSON, "type", "div-image-block");
            return writeToJSON;
        } catch (Throwable undeclared) {
            // JSONObject.put declares the checked JSONException, which this catch passes on
            // unchecked without wrapping it.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("image");
        sb.append("=");
        sb.append(this.image);
        sb.append("; ");
        return sb.toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds an immutable card from a kotlinx JsonObject, requiring non-empty id and text while
 * description and tag stay optional. The card can be written back through writeToJSON or printed
 * with toString. The constructor reads fields in declaration order, so the first required field
 * that fails ends construction. Optional fields that are missing or empty end up null, and
 * writeToJSON then leaves them out.
 */
package ru.yandex.searchplugin.portal.api2;

import android.net.Uri;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.schema.KtxDeserializer;
import com.yandex.alicekit.core.json.schema.ToStringBuilder;
import com.yandex.browser.utils.DivParsingErrorLoggerFactory$ParsingErrorIndicator;

import ru.yandex.searchplugin.widgetsapi.JsonConditions;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONObject;

public final class AiForBeginners$Card implements JSONSerializable {
    /**
     * Null when the JSON has no description or an empty one; never the empty string.
     */
    public final String description;
    public final String id;
    public final Uri imageUrl;
    public final String tag;
    public final String text;
    public final Uri url;

    public AiForBeginners$Card(JsonObject jsonObject, DivParsingErrorLoggerFactory$ParsingErrorIndicator divParsingErrorLoggerFactory$ParsingErrorIndicator) {
        String str = null;
        String string = null;
        try {
            try {
                // A read failure here is swallowed, leaving the description null rather than
                // failing the whole card.
                string = KtxDeserializer.getString("description", jsonObject);
            } catch (SerializationException unused) {
            }
            // An empty string becomes null, so "description": "" and a missing key give the same
            // result.
            if (!(string == null || string.length() >= 1)) {
                string = null;
            }
        } catch (SerializationException e) {
            divParsingErrorLoggerFactory$ParsingErrorIndicator.logError(e);
            string = null;
        }
        this.description = string;
        String string2 = KtxDeserializer.getString("id", jsonObject);
        // id must have at least one character; "" ends construction here, before any later field
        // is read.
        if (string2.length() >= 1) {
            this.id = string2;
            this.imageUrl = KtxDeserializer.getUri("imageUrl", jsonObject);
            String string3 = null;
            try {
                try {
                    string3 = KtxDeserializer.getString("tag", jsonObject);
                } catch (SerializationException unused2) {
                }
                // Keeps tag when it is null or non-empty; an empty tag leaves str null, matching
                // the description rule.
                if (string3 == null || string3.length() >= 1) {
                    str = string3;
                }
            } catch (SerializationException e2) {
                divParsingErrorLoggerFactory$ParsingErrorIndicator.logError(e2);
            }
            this.tag = str;
            String string4 = KtxDeserializer.getString("text", jsonObject);
            // text is required and non-empty, and is checked only after id, imageUrl and tag have
            // been read.
            if (string4.length() >= 1) {
                this.text = string4;
                this.url = KtxDeserializer.getUri("url", jsonObject);
                return;
            }
            JsonConditions.m("text does not meet condition text.length() >= 1");
            throw null;
        }
        JsonConditions.m("id does not meet condition id.length() >= 1");
        throw null;
    }

    @Override
    public final String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(0);
        toStringBuilder.append(this.description, "description");
        toStringBuilder.append(this.id, "id");
        toStringBuilder.append(this.imageUrl, "imageUrl");
        toStringBuilder.append(this.tag, "tag");
        toStringBuilder.append(this.text, "text");
        toStringBuilder.append(this.url, "url");
        return toStringBuilder.mStringBuilder.toString();
    }

    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public final JSONObject writeToJSON() {
        JSONObject jSONObject = new JSONObject();
        String str = this.description;
        if (str != null) {
            LeftSheetDelegateApp.write(jSONObject, "description", str);
        }
        LeftSheetDelegateApp.write(jSONObject, "id", this.id);
        LeftSheetDelegateApp.write(jSONObject, "imageUrl", this.imageUrl);
        String str2 = this.tag;
        if (str2 != null) {
            LeftSheetDelegateApp.write(jSONObject, "tag", str2);
        }
        LeftSheetDelegateApp.write(jSONObject, "text", this.text);
        LeftSheetDelegateApp.write(jSONObject, "url", this.url);
        return jSONObject;
    }
}

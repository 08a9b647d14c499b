/*
 * Turns a metadata JSON object into either ResponseMetadata or MetadataError, returning JSON
 * failures as values instead of throwing them.
 */
package ru.yandex.json;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pushclient.b.b$EnumUnboxingLocalUtility;

public final class ResponseMetaOrError$Companion {
    public static ResponseMetaOrError invoke(JSONObject object) {
        try {
            String responseId = object.getString("responseId");
            String msid = object.optString("msid");
            String responseType = object.getString("responseType");
            // Searches the type codes for one whose display name equals responseType. Zero means
            // no match, so an unknown type takes the same JSONException path as a missing key.
            int[] types = ZoomStateImpl$$ExternalSyntheticOutline0.values(2);
            int type = 0;
            for (int candidate : types) {
                if (b$EnumUnboxingLocalUtility.getDisplayName(candidate).equals(responseType)) {
                    type = candidate;
                    break;
                }
            }
            if (type != 0) {
                return new ResponseMetadata(msid, type, responseId);
            }
            throw new JSONException("Cannot find MordaResponseType for " + responseType);
        } catch (JSONException e) {
            // optString gives "" for absent keys, so the error carries empty strings rather than
            // null for missing ids.
            return new MetadataError(e, object.optString("responseId"), object.optString("msid"));
        }
    }
}

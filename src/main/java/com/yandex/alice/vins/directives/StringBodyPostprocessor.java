package com.yandex.alice.vins.directives;

import com.yandex.alice.log.AliceDialogLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DIV2card content contains "string_body" key which holds a string representation of JSON body.
 *
 * This class parses "string_body" key and puts string_body_parsed key
 * with JSONObject instance.
 */
public final class StringBodyPostprocessor {
    public final AliceDialogLogger logger;

    public StringBodyPostprocessor(final AliceDialogLogger logger) {
        this.logger = logger;
    }

    /**
     * Changes the payload in place: adds string_body_parsed to the div2_card object. A null
     * payload, a missing card or an empty or missing string_body leaves the payload unchanged.
     */
    public final void process(final JSONObject directivePayload) {
        if (directivePayload == null) {
            return;
        }

        try {
            JSONObject card = directivePayload.optJSONObject("div2_card");
            if (card == null) {
                return;
            }
            String stringBody = card.optString("string_body");
            if (stringBody == null || stringBody.length() == 0) {
                return;
            }
            // string_body must hold a JSON object; an array or malformed text throws and is only
            // logged.
            card.put("string_body_parsed", new JSONObject(stringBody));
        } catch (JSONException ex) {
            // On failure the card keeps no string_body_parsed key, so readers must allow for it to
            // be absent.
            logger.logDirectiveError("SHOW_VIEW", "Failed to parse string body " + ex);
        }
    }
}

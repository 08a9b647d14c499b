package com.yandex.alice.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One directive of a response or a request: its kind, the raw type and name it came with, the
 * payload, and whether its answer may be ignored (mAsync, sent as "ignore_answer").
 */
public class VinsDirective {
    public final VinsDirectiveKind mKind;
    public final String mType;
    public final String mName;
    public boolean mAsync;
    public final JSONObject mPayload;
    public final String mRequestId;

    public VinsDirective(VinsDirectiveKind kind, String type, String name, boolean async,
            JSONObject payload, String requestId) {
        mKind = kind;
        mType = type;
        mName = name;
        mAsync = async;
        mPayload = payload;
        mRequestId = requestId;
    }

    /**
     * A directive of a known kind with a payload given as JSON text. Text that is not a JSON
     * object leaves the payload null.
     */
    public static VinsDirective from(VinsDirectiveKind kind, String payload) {
        JSONObject json = null;
        if (payload != null) {
            try {
                json = new JSONObject(payload);
            } catch (JSONException e) {
                json = null;
            }
        }
        return new VinsDirective(kind, kind.mType, kind.mName, false, json, "");
    }

    /** The directive as it is sent: type, name, payload and ignore_answer. */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", mType);
            json.put("name", mName);
            if (mPayload != null) json.put("payload", mPayload);
            json.put("ignore_answer", mAsync);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}

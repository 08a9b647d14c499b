package com.yandex.alice.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One directive of a response or a request: its kind, the raw type and name it came with, the
 * payload, and whether its answer may be ignored (mAsync, sent as "ignore_answer").
 */
public class VinsDirective implements Parcelable {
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

    /** The screen the directive is addressed to: the payload's "screen_id", or null. */
    public String getScreenId() {
        return mPayload == null ? null : mPayload.optString("screen_id", null);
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

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes the kind by name and the payload as JSON text; CREATOR reads them back. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mKind == null ? null : mKind.name());
        out.writeString(mType);
        out.writeString(mName);
        out.writeByte((byte) (mAsync ? 1 : 0));
        out.writeString(mPayload == null ? null : mPayload.toString());
        out.writeString(mRequestId);
    }

    public static final Parcelable.Creator<VinsDirective> CREATOR = new Parcelable.Creator<VinsDirective>() {
        @Override
        public VinsDirective createFromParcel(Parcel in) {
            String kind = in.readString();
            String type = in.readString();
            String name = in.readString();
            boolean async = in.readByte() == 1;
            String payload = in.readString();
            String requestId = in.readString();
            JSONObject json = null;
            if (payload != null) {
                try {
                    json = new JSONObject(payload);
                } catch (JSONException e) {
                    json = null;
                }
            }
            return new VinsDirective(kind == null ? null : VinsDirectiveKind.valueOf(kind), type, name, async,
                    json, requestId);
        }

        @Override
        public VinsDirective[] newArray(int size) {
            return new VinsDirective[size];
        }
    };
}

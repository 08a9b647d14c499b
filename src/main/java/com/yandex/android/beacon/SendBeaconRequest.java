package com.yandex.android.beacon;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Map;

/** One beacon to send: its URL, the headers to send with it and an optional JSON payload. */
public final class SendBeaconRequest {
    public final Uri url;
    public final Map<String, String> headers;
    public final JSONObject payload;

    public SendBeaconRequest(Uri url, Map<String, String> headers, JSONObject payload) {
        this.url = url;
        this.headers = headers;
        this.payload = payload;
    }
}

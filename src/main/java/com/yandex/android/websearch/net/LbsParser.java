/*
 * Reads LBS server responses and also acts as the request's configuration. Kind 0 turns a 200 JSON
 * body into a PositionResponse and anything else into a FailedResponse. Kind 1 only downloads the
 * body and reports success and the code. It sends no location or ll parameter, its raw data never
 * expires, and it writes the device model and manufacturer as parameters.
 */
package com.yandex.android.websearch.net;

import android.os.Build;

import com.yandex.android.websearch.util.IOUtils;

import java.io.IOException;
import java.net.HttpURLConnection;

import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LbsParser implements Parser, Request$LogCallback, BaseRequest$LocationParamsConfig,
        ParamLegoBrick$RawData {
    public static final LbsParser INSTANCE = new LbsParser(0);
    public static final LbsParser DOWNLOAD = new LbsParser(1);

    // 0 parses the lbs position from the response, 1 only downloads the response body.
    public final int kind;

    public LbsParser(int kind) {
        this.kind = kind;
    }

    /**
     * Example: {"position":{"latitude":55.7,"longitude":37.6,"precision":140,"type":"gsm"}} gives
     * LbsPosition(55.7, 37.6, 140.0, "gsm"). "precision" is stored as accuracy, and a missing key
     * throws JSONException.
     */
    public static LbsPosition parseJson(String jsonString) throws JSONException {
        JSONObject top = new JSONObject(jsonString);
        JSONObject result = top.getJSONObject("position");

        double latitude = result.getDouble("latitude");
        double longitude = result.getDouble("longitude");
        double precision = result.getDouble("precision");
        String type = result.getString("type");

        return new LbsPosition(latitude, longitude, precision, type);
    }

    @Override
    public ParamLegoBrick$ExpireTimeGetter getExpireTimeGetter() {
        return ParamLegoBrick$ExpireTimeGetter.NEVER_EXPIRE;
    }

    @Override
    public void onReadStarted(int length) {
    }

    @Override
    public Result parse(BufferedSource source, int code, HttpHeaders$Mutable headers) throws IOException {
        switch (kind) {
            case 0: {
                // The body is read in full before the status code is checked, so error bodies are
                // read and then not used.
                String s = IOUtils.toString(source.inputStream());
                LbsParser$ResponseBase response;
                if (code == HttpURLConnection.HTTP_OK) {
                    final LbsPosition position;
                    try {
                        position = parseJson(s);
                    } catch (JSONException | RuntimeException e) {
                        return new LbsParser$FailedResponse(0);
                    }
                    response = new LbsParser$PositionResponse(position);
                } else {
                    // For a status other than 200 the body is not parsed and the result is
                    // FailedResponse(1).
                    response = new LbsParser$FailedResponse(1);
                }
                return response;
            }
            default: {
                boolean success;
                if (code == HttpURLConnection.HTTP_OK) {
                    try {
                        // Reads the body to the end and discards it. finally closes the source
                        // even when reading throws, and the IOException then reaches the caller.
                        source.readByteArray();
                    } finally {
                        IOUtils.closeSilently(source);
                    }
                    success = true;
                } else {
                    // The body of a status other than 200 is neither read nor closed here.
                    success = false;
                }
                return new RawDownload$ParserImpl$1(success, code);
            }
        }
    }

    @Override
    public boolean shouldSendLlParam() {
        return false;
    }

    @Override
    public boolean shouldSendLocation() {
        return false;
    }

    @Override
    public void write(HelperUrlParamsWriter target) {
        // These two values are the only parameters this config adds: the device model and
        // manufacturer from android.os.Build.
        target.addParameter("model", Build.MODEL);
        target.addParameter("manufacturer", Build.MANUFACTURER);
    }
}

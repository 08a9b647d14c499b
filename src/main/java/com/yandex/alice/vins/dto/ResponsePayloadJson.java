package com.yandex.alice.vins.dto;

import com.squareup.moshi.Json;

/** An answer as JSON: its header, body and voice part. */
public class ResponsePayloadJson {
    public ResponseHeaderJson header;
    public ResponseBodyJson response;
    @Json(name = "voice_response")
    public ResponseVoiceJson voiceResponse;
}

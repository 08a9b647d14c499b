package com.yandex.alice.vins.dto;

import com.squareup.moshi.Json;

/** Ids of the request and of its answer. */
public class ResponseHeaderJson {
    @Json(name = "request_id")
    public String requestId;
    @Json(name = "response_id")
    public String responseId;
}

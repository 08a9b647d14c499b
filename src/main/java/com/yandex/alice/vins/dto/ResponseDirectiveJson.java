package com.yandex.alice.vins.dto;

import com.squareup.moshi.Json;
import org.json.JSONObject;

/** One directive: its type, name, payload and whether the answer waits for it. */
public class ResponseDirectiveJson {
    public String type;
    public String name;
    public JSONObject payload;
    @Json(name = "ignore_answer")
    public boolean ignoreAnswer;
}

package com.yandex.alice.vins.dto;

import com.squareup.moshi.Json;
import java.util.List;
import org.json.JSONObject;

/** The shown part of an answer: cards, suggests, directives, div templates and palette. */
public class ResponseBodyJson {
    public List<ResponseCardJson> cards;
    public JSONObject templates;
    public ResponseDivPaletteJson palette;
    public ResponseSuggestJson suggest;
    public List<ResponseDirectiveJson> directives;
    @Json(name = "autoaction_delay_ms")
    public Integer autoactionDelayMs;
    public List<JSONObject> meta;
}

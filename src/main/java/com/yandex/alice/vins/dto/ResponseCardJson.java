package com.yandex.alice.vins.dto;

import com.squareup.moshi.Json;
import java.util.List;
import org.json.JSONObject;

/** One card: a text with buttons, or a div body of the given type. */
public class ResponseCardJson {
    public String type;
    public String text;
    public JSONObject body;
    @Json(name = "has_borders")
    public Boolean hasBorders;
    public List<ResponseCardButtonJson> buttons;
    public String tag;
}

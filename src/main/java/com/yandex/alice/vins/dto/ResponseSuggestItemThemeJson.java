package com.yandex.alice.vins.dto;

import com.squareup.moshi.Json;

/** Colours and image of a suggest in one theme. */
public class ResponseSuggestItemThemeJson {
    @Json(name = "image_url")
    public String imageUrl;
    @Json(name = "text_color")
    public String textColor;
    @Json(name = "border_color")
    public String borderColor;
    @Json(name = "fill_color")
    public String fillColor;
}

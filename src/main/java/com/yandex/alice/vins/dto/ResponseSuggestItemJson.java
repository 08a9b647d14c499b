package com.yandex.alice.vins.dto;

import com.squareup.moshi.Json;
import java.util.List;

/** One suggest: its title, directives, image width ratio and light and dark themes. */
public class ResponseSuggestItemJson {
    public String title;
    public List<ResponseDirectiveJson> directives;
    @Json(name = "image_width_ratio")
    public Float imageWidthRatio;
    public ResponseSuggestItemThemeJson theme;
    @Json(name = "dark_theme")
    public ResponseSuggestItemThemeJson darkTheme;
}

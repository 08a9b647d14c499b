// Stand-in for the maker's legacy DivKit: a legacy card's data. The legacy renderer is not rebuilt, so the card JSON is kept as given and not parsed (callers read no member).
package com.yandex.div;

import com.yandex.div.json.ParsingErrorLogger;

import org.json.JSONObject;

public final class DivData {
    public final JSONObject json;
    public final ParsingErrorLogger logger;

    public DivData(JSONObject json, ParsingErrorLogger logger) {
        this.json = json;
        this.logger = logger;
    }
}

/*
 * Holds templates as an unparsed JSON object. String.valueOf makes toString print "null" instead
 * of throwing when the object is null.
 */
package ru.yandex.json;

import org.json.JSONObject;

public final class DivTemplates$Raw implements DivTemplates {
    public final JSONObject templates;

    public DivTemplates$Raw(JSONObject templates) {
        this.templates = templates;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.templates);
    }
}

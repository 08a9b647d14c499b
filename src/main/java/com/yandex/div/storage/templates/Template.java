package com.yandex.div.storage.templates;

import org.json.JSONObject;

/**
 * Class representing template parsed to a JSONObject.
 */
public final class Template {
    /**
     * Identifier of the template.
     */
    public final String id;

    /**
     * Hash of the template.
     */
    public final String hash;

    /**
     * Content of the template.
     */
    public final JSONObject template;

    /**
     * Parameter order differs from field order: the parsed JSON comes first, then id, then hash.
     */
    public Template(JSONObject template, String id, String hash) {
        this.id = id;
        this.hash = hash;
        this.template = template;
    }
}

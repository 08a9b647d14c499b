package com.yandex.experiments;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The studies of one experiments config, by study name.
 */
public final class StudiesConfig {
    public final HashMap<String, Study> studies;

    public StudiesConfig(HashMap<String, Study> studies) {
        this.studies = studies;
    }

    /**
     * Reads the "studies" array; a config without it has no studies. A later study replaces an
     * earlier one of the same name.
     */
    public static StudiesConfig fromJSONObject(JSONObject json) throws JSONException {
        HashMap<String, Study> studies = new HashMap<>();
        JSONArray array = json.optJSONArray("studies");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                Study study = new Study(array.getJSONObject(i));
                studies.put(study.mName, study);
            }
        }
        return new StudiesConfig(studies);
    }
}

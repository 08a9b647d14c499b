/*
 * Wraps one group's JSON object; getName reads its name key and, when that is empty, calls m$2 and
 * returns null if that call returns.
 */
package com.yandex.experiments;

import android.text.TextUtils;


import org.json.JSONObject;

import yads.mx$$ExternalSyntheticLambda0;

public final class Group {
    public final JSONObject mObj;

    public Group(JSONObject obj) {
        this.mObj = obj;
    }

    public final String getName() {
        String string = ExperimentsJson.getString("name", this.mObj);
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        mx$$ExternalSyntheticLambda0.m$2("Empty group name");
        return null;
    }
}

/*
 * Static helpers that build results: one fills a new JSON object through a callback, the other
 * collects key-value pairs into a map.
 */
package com.yandex.passport.sloth.command;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public abstract class JsCommandResultKt {
    public static final JsCommandParser_Factory INSTANCE = new JsCommandParser_Factory();

    public static final JSONObjectResult JSONObjectResult(Function1 builderAction){
        JSONObject obj = new JSONObject();
        builderAction.invoke(obj);
        return (new JSONObjectResult(obj));
    }

    public static final MapResult MapResult(Pair... pairs){
        // For a repeated key, toMap keeps the value from the last pair.
        MapResult result = new MapResult(MapsKt.toMap(pairs));
        return result;
    }
}

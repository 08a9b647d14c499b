/*
 * Holds one shared kotlinx Json instance, built once at class load. It starts from the default
 * settings, which a builder action then adjusts.
 */
package com.yandex.iot.network;

import com.yandex.iot.js.JsonCoderKt$$ExternalSyntheticLambda1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class JsonFormatKt {
   public static final Json jsonFormat;

   static {
      JsonCoderKt$$ExternalSyntheticLambda1 builderAction = new JsonCoderKt$$ExternalSyntheticLambda1(8);
      jsonFormat = JsonKt.Json(Json.Default, builderAction);
   }
}

/*
 * JSON converter for a JS bridge handler, working through the shared jsonCoder. parse decodes an
 * AddPaymentCardOptions object from a JSON element, and serialize encodes a String value.
 */
package com.yandex.iot.payment.domain.js.handlers;

import com.yandex.iot.js.JsParser;
import com.yandex.iot.js.JsSerializer;
import com.yandex.iot.js.JsonCoderKt;
import com.yandex.iot.payment.domain.js.dto.AddPaymentCardOptions;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class AddPaymentCardJsHandler$special$$inlined$get$1 implements JsParser, JsSerializer {
   /**
    * There are two instances, but the class has no fields, so they behave the same.
    */
   public static final AddPaymentCardJsHandler$special$$inlined$get$1 INSTANCE = new AddPaymentCardJsHandler$special$$inlined$get$1();
   public static final AddPaymentCardJsHandler$special$$inlined$get$1 INSTANCE$1 = new AddPaymentCardJsHandler$special$$inlined$get$1();

   @Override
   public Object parse(JsonElement value) {
      Json jsonCoder = JsonCoderKt.jsonCoder;
      // The result of this call is discarded. The decode below fetches the serializer again.
      AddPaymentCardOptions.Companion.serializer();
      // decodeFromJsonElement throws if value does not match the AddPaymentCardOptions shape.
      return jsonCoder.decodeFromJsonElement(AddPaymentCardOptions.Companion.serializer(), value);
   }

   @Override
   public JsonElement serialize(Object value) {
      Json jsonCoder = JsonCoderKt.jsonCoder;
      // value must be a String. StringSerializer treats it as one, so any other type fails at run
      // time.
      return jsonCoder.encodeToJsonElement((kotlinx.serialization.SerializationStrategy) StringSerializer.INSTANCE, value);
   }
}

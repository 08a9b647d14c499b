/*
 * Sends a payment-sheet validation as a JSON body: the DTO given to the constructor is held in a
 * final field, a fixed name, method code and path describe the endpoint, and params() serializes
 * the DTO each time the Request base asks for the body.
 */
package com.yandex.pay.core.network.request.paytoken;

import com.yandex.pay.core.network.models.paytoken.ValidatePaymentSheetDto;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class ValidatePaymentSheetRequest extends Request {
    public final ValidatePaymentSheetDto validatePaymentSheetDto;
    public final String requestName;
    public final int method;
    public final String requestPath;
    public final RequestEncoding$Body requestEncoding;

    public ValidatePaymentSheetRequest(ValidatePaymentSheetDto validatePaymentSheetDto) {
        super(null);
        this.validatePaymentSheetDto = validatePaymentSheetDto;
        this.requestName = "validate";
        this.method = 2;
        this.requestPath = "api/mobile/v1/validate";
        this.requestEncoding = RequestEncoding$Body.INSTANCE;
    }

    @Override
    public String getRequestName() {
        return this.requestName;
    }

    @Override
    public int getMethod() {
        return this.method;
    }

    @Override
    public String getRequestPath() {
        return this.requestPath;
    }

    @Override
    public RequestEncoding getRequestEncoding() {
        return this.requestEncoding;
    }

    @Override
    public JsonObject params() {
        // Encoding goes through the DTO's generated serializer under Json.Default, and the result
        // is unwrapped with getJsonObject, which throws IllegalArgumentException when the DTO does
        // not encode to a JSON object, so the DTO must serialize as an object.
        Json json = Json.Default;

        return JsonElementKt.getJsonObject(
                json.encodeToJsonElement(
                        (KSerializer<? super ValidatePaymentSheetDto>) ValidatePaymentSheetDto.Companion.serializer(),
                        validatePaymentSheetDto
                )
        );
    }
}

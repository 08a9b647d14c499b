/*
 * Wraps a checkout DTO as a body-encoded call: the constructor stores the DTO and fixes name,
 * method code and path, and params() turns the DTO into the JSON object the Request base sends.
 */
package com.yandex.pay.core.network.request.paytoken;

import com.yandex.pay.core.network.models.paytoken.CheckoutDto;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class CheckoutRequest extends Request {
    public final CheckoutDto checkoutDto;
    public final String requestName;
    public final int method;
    public final String requestPath;
    public final RequestEncoding$Body requestEncoding;

    /**
     * The DTO is stored as given and is serialized only when params() is called, not here.
     */
    public CheckoutRequest(CheckoutDto checkoutDto) {
        super(null);
        this.checkoutDto = checkoutDto;
        this.requestName = "checkout";
        this.method = 2;
        this.requestPath = "api/mobile/v1/checkout";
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
        // Uses the default Json configuration with the DTO's generated serializer; getJsonObject
        // throws IllegalArgumentException if the encoded element is not a JSON object, and the
        // cast only adapts the serializer to the generic parameter of encodeToJsonElement.
        Json json = Json.Default;

        return JsonElementKt.getJsonObject(
                json.encodeToJsonElement(
                        (KSerializer<? super CheckoutDto>) CheckoutDto.Companion.serializer(),
                        checkoutDto
                )
        );
    }
}

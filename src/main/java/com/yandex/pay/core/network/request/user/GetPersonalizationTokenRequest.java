/*
 * Builds the tokenizeUser request for api/v1/tokenize-user with method code 1 and Query encoding.
 * It is the only request shown that uses Query rather than Body. params() serialises the
 * PersonalizationTokenRequestDto with Json.Default, and the remaining members return values fixed
 * in the constructor.
 */
package com.yandex.pay.core.network.request.user;

import com.yandex.pay.core.network.models.PersonalizationTokenRequestDto;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Query;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.WriteModeKt;

import org.jetbrains.annotations.NotNull;

public final class GetPersonalizationTokenRequest extends Request {

    public final PersonalizationTokenRequestDto requestDto;

    public final String requestPath;

    public final String requestName;

    public final int method;

    public final RequestEncoding$Query requestEncoding;

    public GetPersonalizationTokenRequest(
            @NotNull PersonalizationTokenRequestDto requestDto
    ) {
        super(null);

        this.requestDto = requestDto;

        requestName = "tokenizeUser";
        // Method code 1 appears only in this request among those shown.
        method = 1;
        requestPath = "api/v1/tokenize-user";
        // Query is chosen here, while every other request shown uses the Body encoding object.
        requestEncoding = RequestEncoding$Query.INSTANCE;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    @NotNull
    public RequestEncoding getRequestEncoding() {
        return requestEncoding;
    }

    @Override
    @NotNull
    public String getRequestName() {
        return requestName;
    }

    @Override
    @NotNull
    public String getRequestPath() {
        return requestPath;
    }

    @Override
    @NotNull
    public JsonObject params() {
        // Encodes the DTO and unwraps it. A non-object result makes getJsonObject throw
        // IllegalArgumentException.
        return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(PersonalizationTokenRequestDto.Companion.serializer(), requestDto));
    }
}

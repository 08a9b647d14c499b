/*
 * Builds the request for two card-binding calls that share this one class. Each constructor stores
 * its DTO in an untyped field and fixes the request name and path, along with method code 2 and
 * body encoding. The transport layer then reads these through the getters and adds the two token
 * headers from additionalHeaders. params serializes the stored DTO, choosing the serializer by
 * checking its runtime type.
 */
package com.yandex.pay.core.network.request.cardbinding;

import com.yandex.pay.core.network.models.CheckCardBindingRequestDto;
import com.yandex.pay.core.network.models.NewCardBindingRequestDto;
import com.yandex.pay.core.network.models.trust.ServiceToken;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class NewCardBindingRequest extends Request {

    private final String requestName;
    private final int method;
    private final String requestPath;
    private final RequestEncoding requestEncoding;
    private final String oAuthToken;
    private final ServiceToken serviceToken;
    /**
     * Holds either a NewCardBindingRequestDto or a CheckCardBindingRequestDto; the two
     * constructors are its only writers, which lets params cast to the check type whenever the
     * new-binding test fails.
     */
    private final Object cardBindingDto;

    @Override
    public String getRequestPath() {
        return requestPath;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    public String getRequestName() {
        return requestName;
    }

    @Override
    public RequestEncoding getRequestEncoding() {
        return requestEncoding;
    }

    @Override
    public Map<String, String> additionalHeaders() {
        // The Kotlin map keeps insertion order; the service token is read through getValue on each
        // call, so a null serviceToken throws here, not in the constructor.
        return MapsKt.mapOf(
                new Pair<>("X-Oauth-Token", oAuthToken),
                new Pair<>("X-Service-Token", serviceToken.getValue())
        );
    }

    @Override
    public JsonObject params() {
        // A new-binding payload uses its own serializer; anything else falls through and is cast
        // to the check payload.
        if (cardBindingDto instanceof NewCardBindingRequestDto) {
            return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                    NewCardBindingRequestDto.Companion.serializer(),
                    (NewCardBindingRequestDto) cardBindingDto));
        }
        return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                CheckCardBindingRequestDto.Companion.serializer(),
                (CheckCardBindingRequestDto) cardBindingDto));
    }

    public NewCardBindingRequest(
            String oAuthToken,
            ServiceToken serviceToken,
            NewCardBindingRequestDto cardBindingDto
    ) {
        // Neither card-binding variant passes a post callback to Request.
        super(null);
        this.oAuthToken = oAuthToken;
        this.serviceToken = serviceToken;
        this.cardBindingDto = cardBindingDto;
        this.requestName = "new_card_binding";
        this.method = 2;
        this.requestPath = "api/bindings/v2.0/bindings";
        this.requestEncoding = RequestEncoding$Body.INSTANCE;
    }

    /**
     * Differs from the new-binding constructor only in request name and path; the method code and
     * body encoding are the same.
     */
    public NewCardBindingRequest(
            String oAuthToken,
            ServiceToken serviceToken,
            CheckCardBindingRequestDto cardBindingDto
    ) {
        super(null);
        this.oAuthToken = oAuthToken;
        this.serviceToken = serviceToken;
        this.cardBindingDto = cardBindingDto;
        this.requestName = "check_card_binding";
        this.method = 2;
        this.requestPath = "api/check_payment";
        this.requestEncoding = RequestEncoding$Body.INSTANCE;
    }
}

/*
 * Describes the binding-verification call. Its name, path, method code and body encoding are
 * constants returned by the getters, while the four constructor values feed the headers and the
 * JSON body. params serializes the single DTO, and additionalHeaders combines the caller's tokens
 * and uid with fixed SDK platform and version entries.
 */
package com.yandex.pay.core.network.request.cardbinding;

import com.yandex.pay.core.network.models.VerifyBindingRequestDto;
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

public final class VerifyCardBindingRequest extends Request {

    private final String oAuthToken;
    private final String uid;
    private final ServiceToken serviceToken;
    /**
     * The only field that reaches the body; the tokens and uid go out solely as headers.
     */
    private final VerifyBindingRequestDto verifyBindingRequestDto;

    public VerifyCardBindingRequest(
            String oAuthToken,
            String uid,
            ServiceToken serviceToken,
            VerifyBindingRequestDto verifyBindingRequestDto
    ) {
        super(null);
        this.oAuthToken = oAuthToken;
        this.uid = uid;
        this.serviceToken = serviceToken;
        this.verifyBindingRequestDto = verifyBindingRequestDto;
    }

    @Override
    public String getRequestName() {
        return "verify_card_binding";
    }

    @Override
    public String getRequestPath() {
        return "v1/verify_binding";
    }

    @Override
    public int getMethod() {
        return 2;
    }

    @Override
    public RequestEncoding getRequestEncoding() {
        return RequestEncoding$Body.INSTANCE;
    }

    @Override
    public JsonObject params() {
        // getJsonObject throws if the encoded element is not a JSON object, so the DTO must
        // serialize to an object.
        return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                VerifyBindingRequestDto.Companion.serializer(), verifyBindingRequestDto));
    }

    @Override
    public Map<String, String> additionalHeaders() {
        // Five entries in insertion order; the platform and version values are literals, so the
        // reported SDK version changes only by editing this map.
        return MapsKt.mapOf(
                new Pair<>("X-OAuth-Token", oAuthToken),
                new Pair<>("X-Service-Token", serviceToken.getValue()),
                new Pair<>("X-Uid", uid),
                new Pair<>("X-SDK-PLATFORM", "android"),
                new Pair<>("X-SDK-VERSION", "2.9.0")
        );
    }
}

/*
 * Submits a two-factor code for one order's prepayment: the constructor puts the order id into the
 * path and keeps the DTO, the getters expose the fixed name, method code and body encoding, and
 * params() serializes the DTO as the request body when the Request base builds the call.
 */
package com.yandex.pay.core.network.request.tfacodechallenge.prepayment;

import com.yandex.pay.core.network.models.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequestDto;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class PrepaymentCheckTfaCodeRequest extends Request {

    public final PrepaymentCheckTfaCodeRequestDto requestDto;
    public final String requestName;
    public final int method;
    public final String requestPath;
    public final RequestEncoding$Body requestEncoding;

    public PrepaymentCheckTfaCodeRequest(
            String orderId,
            PrepaymentCheckTfaCodeRequestDto requestDto
    ) {
        super(null);

        this.requestDto = requestDto;
        this.requestName = "prepayment_check_tfa_code";
        this.method = 2;
        // With orderId "42" the path is
        // "api/v1/transactions/42/operations/passport_tfa_submit_challenge"; the id is
        // concatenated as is, with no encoding or validation.
        this.requestPath = "api/v1/transactions/" + orderId + "/operations/passport_tfa_submit_challenge";
        this.requestEncoding = RequestEncoding$Body.INSTANCE;
    }

    @Override
    public String getRequestName() {
        return requestName;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    public String getRequestPath() {
        return requestPath;
    }

    @Override
    public RequestEncoding getRequestEncoding() {
        return requestEncoding;
    }

    @Override
    public JsonObject params() {
        // Encodes the DTO with its generated serializer and Json.Default, and getJsonObject throws
        // IllegalArgumentException unless the result is a JSON object.
        Json json = Json.Default;

        return JsonElementKt.getJsonObject(
                json.encodeToJsonElement(
                        (KSerializer<? super PrepaymentCheckTfaCodeRequestDto>) PrepaymentCheckTfaCodeRequestDto.Companion.serializer(),
                        requestDto
                )
        );
    }
}

/*
 * Builds a request to a transaction's split_tfa_submit_challenge operation. The constructor fixes
 * the name, method code 2, the path and Body encoding, and the getters return those values.
 * params() serialises the supplied PrepaymentCheckTfaCodeRequestDto with the default kotlinx Json
 * instance.
 */
package com.yandex.pay.core.network.request.tfacodechallenge.split;

import com.yandex.pay.core.network.models.tfacodechallenge.prepayment.PrepaymentCheckTfaCodeRequestDto;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.WriteModeKt;

import org.jetbrains.annotations.NotNull;

public final class SplitCheckTfaCodeRequest extends Request {

    public final String requestPath;

    public final String requestName;

    public final int method;

    public final PrepaymentCheckTfaCodeRequestDto requestDto;

    public final RequestEncoding$Body requestEncoding;

    public SplitCheckTfaCodeRequest(
            @NotNull String transactionId,
            @NotNull PrepaymentCheckTfaCodeRequestDto requestDto
    ) {
        super(null);

        this.requestDto = requestDto;

        requestName = "split_check_tfa_code";
        method = 2;
        // The transaction id is inserted as given, with no escaping. For id "t1" the path becomes
        // api/v1/transactions/t1/operations/split_tfa_submit_challenge.
        requestPath = "api/v1/transactions/" + transactionId + "/operations/split_tfa_submit_challenge";
        requestEncoding = RequestEncoding$Body.INSTANCE;
    }

    @Override
    @NotNull
    public JsonObject params() {
        // Encodes the DTO to a JsonElement and then unwraps it. getJsonObject throws
        // IllegalArgumentException if the encoded result is not a JSON object.
        return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(PrepaymentCheckTfaCodeRequestDto.Companion.serializer(), requestDto));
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
}

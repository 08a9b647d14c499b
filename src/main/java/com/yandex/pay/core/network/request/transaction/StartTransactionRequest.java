/*
 * Builds a request that sends a StartTrxRequestDto to an order's transactions path with Body
 * encoding. It differs from the other requests in two ways. It holds its own Json instance, copied
 * from Json.Default with ignoreUnknownKeys on, which params() uses for encoding. It also supplies
 * extra headers through additionalHeaders(). The constructor stores the DTO and fixes the name,
 * method code, path and encoding.
 */
package com.yandex.pay.core.network.request.transaction;

import com.yandex.pay.core.network.models.StartTrxRequestDto;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.WriteModeKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StartTransactionRequest extends Request {

    public final String requestPath;

    public final String requestName;

    public final int method;

    public final StartTrxRequestDto startTrxRequestDto;

    public final RequestEncoding$Body requestEncoding;

    /**
     * This is an instance field, so each request builds its own copy of the default configuration
     * with only ignoreUnknownKeys changed. It is initialised before the constructor body runs.
     */
    public final kotlinx.serialization.json.Json json = JsonKt.Json(
            Json.Default,
            new Function1<JsonBuilder, Unit>() {
                @Override
                public Unit invoke(JsonBuilder jsonBuilder) {

                    jsonBuilder.setIgnoreUnknownKeys(true);

                    return Unit.INSTANCE;
                }
            }
    );

    public StartTransactionRequest(
            @NotNull String orderId,
            @NotNull StartTrxRequestDto startTrxRequestDto
    ) {
        super(null);

        this.startTrxRequestDto = startTrxRequestDto;

        requestName = "start_transaction";
        method = 2;
        // The order id is inserted as given. For order id "o1" the path is
        // api/v1/orders/o1/transactions.
        requestPath = "api/v1/orders/" + orderId + "/transactions";
        requestEncoding = RequestEncoding$Body.INSTANCE;
    }

    @Override
    @Nullable
    public Map<String, String> additionalHeaders() {
        Pair<String, String> acceptHeader = new Pair<>("Accept", "application/json");
        // Reads the http.agent system property. When it is unset, this method throws
        // IllegalStateException, so the headers cannot be built without a User-Agent value.
        String userAgent = System.getProperty("http.agent");
        if (userAgent == null) {
            throw new IllegalStateException("Required value was null.");
        }
        // mapOf with several pairs keeps insertion order, so Accept comes before User-Agent.
        return MapsKt.mapOf(
                acceptHeader,
                new Pair<>("User-Agent", userAgent)
        );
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
        // Uses the per-request json field rather than Json.Default. A non-object result makes
        // getJsonObject throw IllegalArgumentException.
        return JsonElementKt.getJsonObject(json.encodeToJsonElement(StartTrxRequestDto.Companion.serializer(), startTrxRequestDto));
    }
}

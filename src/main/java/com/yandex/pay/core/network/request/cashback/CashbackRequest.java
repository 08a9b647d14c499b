/*
 * One Request subclass covers several backend calls. Each constructor picks a request name, path,
 * method code and encoding based on the type of its DTO, and stores that DTO. Later, params()
 * turns the same DTO into a JsonObject by checking its runtime type in a fixed order. All of these
 * values are set at construction and read back only through the overridden getters. Most
 * constructors pass a null callback to Request. The button-cashback constructor forwards the
 * caller's callback, and the redirect and meta constructors pass one that ignores the status.
 */
package com.yandex.pay.core.network.request.cashback;

import com.yandex.pay.core.network.models.GetOrderByUrlRequestDto;
import com.yandex.pay.core.network.models.MerchantDataDto;
import com.yandex.pay.core.network.models.SessionBindingRequestDto;
import com.yandex.pay.core.network.models.SyncUserCardRequestDto;
import com.yandex.pay.core.network.models.cashback.v1.CashbackRequestDto;
import com.yandex.pay.core.network.models.cashback.v2.CashbackBatchRequestDto;
import com.yandex.pay.core.network.models.redirect.CreateRedirectIdDto;
import com.yandex.pay.core.network.models.redirect.PaymentUrlMetaInfoDto;
import com.yandex.pay.core.network.models.split.SplitPlansRequestDto;
import com.yandex.pay.core.network.request.PostCallback;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;
import com.yandex.pay.core.network.request.RequestEncoding$Query;
import com.yandex.pay.core.network.request.RequestEncoding$QueryForPost;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class CashbackRequest extends Request {

    private String requestName;
    /**
     * Stays 2 for every constructor except the payment-url meta and order-by-url ones, which set 1
     * together with Query encoding.
     */
    private int method = 2;
    private String requestPath;

    /**
     * Stays Body unless a constructor overrides it: redirect switches to QueryForPost, while meta
     * and order-by-url switch to Query.
     */
    private RequestEncoding requestEncoding = RequestEncoding$Body.INSTANCE;

    /**
     * Typed as Object because any one of nine DTO types may be stored here; params() recovers the
     * concrete type with instanceof.
     */
    private Object cashbackRequestDto;

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    public String getRequestName() {
        return requestName;
    }

    @Override
    public String getRequestPath() {
        return requestPath;
    }

    @Override
    public RequestEncoding getRequestEncoding() {
        return requestEncoding;
    }

    /**
     * Shares the request name "cashback" with the batch constructor, so only the path (v1 here, v2
     * there) tells the two apart.
     */
    public CashbackRequest(CashbackRequestDto cashbackRequestDto) {
        super(null);
        this.cashbackRequestDto = cashbackRequestDto;
        this.requestName = "cashback";
        this.requestPath = "api/v1/cashback";
    }

    public CashbackRequest(
            SyncUserCardRequestDto cashbackRequestDto
    ) {
        super(null);
        this.cashbackRequestDto = cashbackRequestDto;
        this.requestName = "sync_user_card";
        this.requestPath = "api/mobile/v1/sync_user_card";
    }

    public CashbackRequest(
            String merchantOrderId,
            SessionBindingRequestDto cashbackRequestDto
    ) {
        super(null);
        this.cashbackRequestDto = cashbackRequestDto;
        this.requestName = "session_binding";
        // The order id is concatenated into the path as-is, so "42" gives
        // api/v1/orders/42/session-bindings, and a null id becomes the text "null".
        this.requestPath = "api/v1/orders/" + merchantOrderId + "/session-bindings";
    }

    public CashbackRequest(
            MerchantDataDto cashbackRequestDto,
            PostCallback errorCallback
    ) {
        // The only constructor that forwards a callback supplied by the caller instead of null or
        // a no-op.
        super(errorCallback);
        this.cashbackRequestDto = cashbackRequestDto;
        this.requestName = "button-cashback";
        this.requestPath = "api/v1/button-cashback";
    }

    public CashbackRequest(
            CashbackBatchRequestDto cashbackRequestDto
    ) {
        super(null);
        this.cashbackRequestDto = cashbackRequestDto;
        this.requestName = "cashback";
        this.requestPath = "api/v2/cashback";
    }

    public CashbackRequest(
            CreateRedirectIdDto cashbackRequestDto
    ) {
        // The cast gives the lambda its PostCallback type; unlike the null-callback constructors,
        // this request carries a non-null callback that ignores the status it receives.
        super((PostCallback) status -> { });
        this.cashbackRequestDto = cashbackRequestDto;
        this.requestName = "redirect_id";
        this.requestPath = "api/v1/orders/by-payment-url/redirect";
        // The method keeps its default of 2 here, while the parameters use QueryForPost encoding
        // instead of Body.
        this.requestEncoding = RequestEncoding$QueryForPost.INSTANCE;
    }

    public CashbackRequest(
            PaymentUrlMetaInfoDto cashbackRequestDto
    ) {
        super((PostCallback) status -> { });
        this.cashbackRequestDto = cashbackRequestDto;
        this.requestName = "payment_url_info_meta";
        this.requestPath = "api/v1/orders/meta/by-payment-url";
        // The combination of method 1 and Query encoding is shared only with the order-by-url
        // constructor.
        this.method = 1;
        this.requestEncoding = RequestEncoding$Query.INSTANCE;
    }

    public CashbackRequest(
            SplitPlansRequestDto cashbackRequestDto
    ) {
        super(null);
        this.cashbackRequestDto = cashbackRequestDto;
        this.requestName = "get_split_plans";
        this.requestPath = "api/v1/split/plans";
    }

    public CashbackRequest(
            GetOrderByUrlRequestDto cashbackRequestDto
    ) {
        super(null);
        this.cashbackRequestDto = cashbackRequestDto;
        this.requestName = "get_order_by_url";
        this.requestPath = "api/v1/orders/by-payment-url";
        this.method = 1;
        this.requestEncoding = RequestEncoding$Query.INSTANCE;
    }

    @Override
    public JsonObject params() {
        // getJsonObject throws IllegalArgumentException if the encoded element is not a JSON
        // object, so each DTO must serialize to an object.
        if (cashbackRequestDto instanceof CashbackRequestDto) {
            return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                    CashbackRequestDto.Companion.serializer(),
                    (CashbackRequestDto) cashbackRequestDto));
        }

        if (cashbackRequestDto instanceof SyncUserCardRequestDto) {
            return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                    SyncUserCardRequestDto.Companion.serializer(),
                    (SyncUserCardRequestDto) cashbackRequestDto));
        }

        if (cashbackRequestDto instanceof SessionBindingRequestDto) {
            return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                    SessionBindingRequestDto.Companion.serializer(),
                    (SessionBindingRequestDto) cashbackRequestDto));
        }

        // Merchant data is the one branch that bypasses the generated serializer and builds its
        // JSON by hand.
        if (cashbackRequestDto instanceof MerchantDataDto) {
            return merchantDataDtoToJsonElement((MerchantDataDto) cashbackRequestDto);
        }

        if (cashbackRequestDto instanceof CashbackBatchRequestDto) {
            return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                    CashbackBatchRequestDto.Companion.serializer(),
                    (CashbackBatchRequestDto) cashbackRequestDto));
        }

        if (cashbackRequestDto instanceof CreateRedirectIdDto) {
            return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                    CreateRedirectIdDto.Companion.serializer(),
                    (CreateRedirectIdDto) cashbackRequestDto));
        }

        if (cashbackRequestDto instanceof PaymentUrlMetaInfoDto) {
            return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                    PaymentUrlMetaInfoDto.Companion.serializer(),
                    (PaymentUrlMetaInfoDto) cashbackRequestDto));
        }

        if (cashbackRequestDto instanceof GetOrderByUrlRequestDto) {
            return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                    GetOrderByUrlRequestDto.Companion.serializer(),
                    (GetOrderByUrlRequestDto) cashbackRequestDto));
        }

        // Anything not matched above is cast to SplitPlansRequestDto, which is correct only
        // because the split-plans constructor is the one left over. A new DTO type needs its own
        // branch above, or this cast throws ClassCastException.
        return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(
                SplitPlansRequestDto.Companion.serializer(),
                (SplitPlansRequestDto) cashbackRequestDto));
    }

    // Wraps the merchant fields into {"merchant": {"id", "name", "url"}}
    private JsonObject merchantDataDtoToJsonElement(MerchantDataDto merchantDataDto) {
        // Kotlin mapOf with several pairs keeps insertion order, so the keys come out as id, name,
        // url; getId "m1" and getName "Shop" yield "id":"m1","name":"Shop".
        JsonObject merchant = new JsonObject(MapsKt.<String, JsonElement>mapOf(
                new Pair<String, JsonElement>("id", JsonElementKt.JsonPrimitive(merchantDataDto.getId())),
                new Pair<String, JsonElement>("name", JsonElementKt.JsonPrimitive(merchantDataDto.getName())),
                new Pair<String, JsonElement>("url", JsonElementKt.JsonPrimitive(merchantDataDto.getUrl()))
        ));
        // The outer object holds the single key "merchant", so none of the merchant fields appear
        // at the top level of the parameters.
        return new JsonObject(MapsKt.<String, JsonElement>mapOf(new Pair<String, JsonElement>("merchant", merchant)));
    }
}

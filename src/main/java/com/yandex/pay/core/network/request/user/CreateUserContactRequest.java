/*
 * Builds a request that sends a CreateContactDto to api/v1/contacts with method code 2 and Body
 * encoding. The constructor fixes these values and the getters return them. params() serialises
 * the DTO with Json.Default into the JsonObject used as parameters.
 */
package com.yandex.pay.core.network.request.user;

import com.yandex.pay.core.network.models.CreateContactDto;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.WriteModeKt;

import org.jetbrains.annotations.NotNull;

public final class CreateUserContactRequest extends Request {

    public final String requestPath;

    public final String requestName;

    public final int method;

    public final CreateContactDto contactDto;

    public final RequestEncoding$Body requestEncoding;

    public CreateUserContactRequest(@NotNull CreateContactDto contactDto) {
        super(null);

        this.contactDto = contactDto;

        requestName = "create_user_contact";
        method = 2;
        // This is a fixed collection path with no id. UpdateUserContactRequest appends the
        // contact's id to this same prefix.
        requestPath = "api/v1/contacts";
        requestEncoding = RequestEncoding$Body.INSTANCE;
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
        // getJsonObject throws IllegalArgumentException if the encoded DTO is not a JSON object.
        return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(CreateContactDto.Companion.serializer(), contactDto));
    }
}

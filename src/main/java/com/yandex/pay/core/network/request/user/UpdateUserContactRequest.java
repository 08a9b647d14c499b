/*
 * Builds a request that sends an edited ContactDto to that contact's own path under
 * api/v1/contacts, with method code 3 and Body encoding. The same DTO supplies both the id in the
 * path and the serialised params(), so both refer to one contact. The getters return values fixed
 * in the constructor.
 */
package com.yandex.pay.core.network.request.user;

import com.yandex.pay.core.network.models.ContactDto;
import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.internal.WriteModeKt;

import org.jetbrains.annotations.NotNull;

public final class UpdateUserContactRequest extends Request {

    public final ContactDto contactDto;

    public final String requestPath;

    public final String requestName;

    public final int method;

    public final RequestEncoding$Body requestEncoding;

    public UpdateUserContactRequest(@NotNull ContactDto contactDto) {
        super(null);

        this.contactDto = contactDto;

        requestName = "update_user_contact";
        method = 3;
        // The id is read only once, here, so later changes to the DTO do not alter the path. For
        // an id whose value is 42, the path is api/v1/contacts/42. If getId() returns null,
        // construction fails with NullPointerException.
        requestPath = "api/v1/contacts/" + contactDto.getId().getValue();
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
        // Serialises the same contactDto whose id built the path.
        return JsonElementKt.getJsonObject(Json.Default.encodeToJsonElement(ContactDto.Companion.serializer(), contactDto));
    }
}

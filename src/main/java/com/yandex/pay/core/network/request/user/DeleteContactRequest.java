/*
 * Describes the call that deletes one contact by id, with method code 4 and body encoding. It does
 * not override params(), so it sends no DTO of its own, and every value is fixed at construction.
 */
package com.yandex.pay.core.network.request.user;

import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import org.jetbrains.annotations.NotNull;

public final class DeleteContactRequest extends Request {

    public final String requestPath;

    public final String requestName;

    public final int method;

    public final RequestEncoding$Body requestEncoding;

    public DeleteContactRequest(@NotNull String contactId) {
        super(null);

        requestName = "delete_contact";
        method = 4;
        // String.concat throws NullPointerException if contactId is null, so a missing id fails
        // here before any path exists; "c1" gives "api/v1/contacts/c1".
        requestPath = "api/v1/contacts/".concat(contactId);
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
}

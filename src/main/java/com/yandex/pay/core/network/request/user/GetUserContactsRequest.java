/*
 * Describes the call that lists the user's contacts, using a constant path, method code 1 and
 * query encoding. It takes no constructor arguments and does not override params(), so every
 * instance yields identical values from its getters.
 */
package com.yandex.pay.core.network.request.user;

import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Query;

import org.jetbrains.annotations.NotNull;

public final class GetUserContactsRequest extends Request {

    public final String requestPath;

    public final String requestName;

    public final int method;

    public final RequestEncoding$Query requestEncoding;

    public GetUserContactsRequest() {
        super(null);

        requestName = "get_user_contacts";
        method = 1;
        // Same path as CreateUserContactRequest; the two differ only by method code (1 here, 2
        // there), encoding and request name.
        requestPath = "api/v1/contacts";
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
}

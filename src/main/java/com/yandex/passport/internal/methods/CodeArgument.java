/*
 * Offers one constructor per type of value, and each picks the handler that matches its type, so
 * the Bundle key follows from which constructor is called.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.api.impl.PassportEnvironmentImpl;
import com.yandex.passport.internal.credentials.CredentialProvider;
import com.yandex.passport.internal.entities.Cookie;

public final class CodeArgument
extends HandlerArgument {
    /**
     * Generic form: the caller picks the handler and must pass a value that handler's serialize
     * can accept.
     */
    public CodeArgument(ArgumentHandler argumentHandler, Object object) {
        super(argumentHandler, object);
    }

    public CodeArgument(Cookie cookie) {
        super(UriHandler.COOKIE, cookie);
    }

    public CodeArgument(PassportEnvironmentImpl passportEnvironmentImpl) {
        super(UriHandler.ENVIRONMENT, passportEnvironmentImpl);
    }

    /**
     * A plain String is stored under HostHandler.INSTANCE, so it lands in the Bundle under the key
     * host.
     */
    public CodeArgument(String string) {
        super(HostHandler.INSTANCE, string);
    }

    public CodeArgument(CredentialProvider credentialProvider) {
        super(UriHandler.CREDENTIAL_PROVIDER, credentialProvider);
    }
}

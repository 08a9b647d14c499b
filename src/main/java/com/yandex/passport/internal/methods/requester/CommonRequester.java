/*
 * Ignores whatever object it is given and returns the Method fixed at construction, so every call
 * through this handler yields the same method object.
 */
package com.yandex.passport.internal.methods.requester;

import com.yandex.iot.js.AbstractJsHandler;
import com.yandex.passport.internal.methods.Method;

public final class CommonRequester
        extends AbstractJsHandler {

    public final Method method;

    public CommonRequester(MethodRequestDispatcher methodRequestDispatcher, Method method) {
        super(methodRequestDispatcher, 29);
        this.method = method;
    }

    @Override
    public final Object transform(Object obj) {
        return this.method;
    }
}

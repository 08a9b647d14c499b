package com.yandex.alice.network.request;

/**
 * A request that ended with an HTTP error code. {@code intercepted} marks the 401 that
 * AuthInterceptor answers locally (header X-AliceKit-Internal-Intercepted) when no token is known.
 */
public class ArpcException extends Exception {
    public final int code;
    public final boolean intercepted;

    public ArpcException(int code, String message, boolean intercepted) {
        super(message);
        this.code = code;
        this.intercepted = intercepted;
    }

    /** True for the 401 that AuthInterceptor answered locally: no token is known. */
    public static boolean isInterceptedAuthorizationError(Throwable error) {
        return error instanceof ArpcException
                && ((ArpcException) error).code == 401 && ((ArpcException) error).intercepted;
    }
}

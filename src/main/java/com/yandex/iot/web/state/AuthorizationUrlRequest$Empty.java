/*
 * Singleton marker for the empty request: equals accepts any instance of this class, hashCode is a
 * fixed constant, and toString yields Empty.
 */
package com.yandex.iot.web.state;

public final class AuthorizationUrlRequest$Empty {
    public static final AuthorizationUrlRequest$Empty INSTANCE = new AuthorizationUrlRequest$Empty();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AuthorizationUrlRequest$Empty);
    }

    public final int hashCode() {
        return -1120930479;
    }

    public final String toString() {
        return "Empty";
    }
}

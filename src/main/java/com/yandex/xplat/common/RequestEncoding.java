package com.yandex.xplat.common;

/**
 * How a request's parameters are sent, named by the request's kind code: 11 for a POST body
 * (DiehardRequest), 12 for URL parameters (NspkMembersRequest).
 */
public final class RequestEncoding {
    public final int kind;

    public RequestEncoding(int kind) {
        this.kind = kind;
    }
}

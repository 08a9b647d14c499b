/*
 * Keeps two lazily resolved providers, one for an account token and one for custom root
 * certificates, next to a fixed map of JSON request headers. The constructor only stores the
 * providers and never calls get on them, so neither provider is built until a caller needs it.
 */
package com.yandex.searchapp.flexntp.market;

import com.yandex.yatagan.Lazy;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CartItemsCountFetcherImpl {

    /**
     * Built once when the class loads and shared by every instance. It asks for a JSON body,
     * accepts JSON or plain text, and keeps the connection alive.
     */
    public static final Object DEFAULT_HEADERS = MapsKt.mapOf(
        new Pair("Content-Type", "application/json"),
        new Pair("Accept", "application/json,text/plain"),
        new Pair("Connection", "keep-alive"));
    public final Lazy accountTokenProvider;
    public final Lazy customRootCertsProvider;
    
    public CartItemsCountFetcherImpl(Lazy tokenProvider, Lazy certsProvider) {
        super();
        this.accountTokenProvider = tokenProvider;
        this.customRootCertsProvider = certsProvider;
    }
}

package com.yandex.browser.lib.net;

/**
 * Fills a RequestBuilderImpl and makes the Request from it; subclasses add their own parameters.
 */
public class RequestBuilder {
    public final RequestBuilderImpl parser;

    public RequestBuilder(RequestBuilderImpl builder) {
        this.parser = builder;
    }

    public final void addQueryParameter(String name, String value) {
        parser.mQueryParams.put(name, value);
    }

    public Request create() {
        return new Request(parser);
    }
}

/*
 * Builds a POST request from the inherited URL and request builders plus a URL-encoded form body;
 * subclasses change the body by overriding form and getFormBody.
 */
package com.yandex.passport.common.network;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequestBuilder extends RequestBuilder {
    public final FormBody.Builder formBodyImpl = new FormBody.Builder();

    public PostRequestBuilder(String url) {
        super(url);
    }

    @Override
    public final Request build() {
        // The inherited request builder is reused, so anything already set on it stays in the
        // request.
        Request.Builder builder = this.requestBuilder;
        builder.url(this.urlBuilder.build());
        builder.post(getFormBody());
        return builder.build();
    }

    public void form(String name, String value) {
        // Null values are skipped, so a null entry adds no field.
        if (value != null) {
            this.formBodyImpl.add(name, value);
        }
    }

    /**
     * Each entry goes through the overridable form, so a subclass's body also receives map
     * entries.
     */
    public final void form(Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            form(entry.getKey(), entry.getValue());
        }
    }

    public RequestBody getFormBody() {
        return this.formBodyImpl.build();
    }
}

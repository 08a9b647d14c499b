/*
 * Builds POST requests with a multipart form body instead of a URL-encoded one, by overriding the
 * form and body hooks of PostRequestBuilder.
 */
package com.yandex.passport.common.network;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MultipartRequestBuilder extends PostRequestBuilder {
    public final MultipartBody.Builder formBodyImpl;

    public MultipartRequestBuilder(String url) {
        super(url);
        this.formBodyImpl = new MultipartBody.Builder().setType(MultipartBody.FORM);
    }

    @Override
    public final void form(String name, String value) {
        // Null values are dropped, the same as in the parent.
        if (value != null) {
            this.formBodyImpl.addFormDataPart(name, value);
        }
    }

    @Override
    public final RequestBody getFormBody() {
        return this.formBodyImpl.build();
    }
}
